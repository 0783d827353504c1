/*
 * Builds the confirm popup from plain views in code rather than from an inflated layout, and
 * reapplies its texts and colours on every show.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView (XPopup is not served): a title, a content text and the
 * cancel and confirm buttons, each button calling its listener. The texts are read at every show().
 */
public class ConfirmPopupView extends BasePopupView {
    public CharSequence title, content, hint, cancelText, confirmText;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public boolean isHideCancel;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    /** The callers pass 0 for the default layout, which is built here in code. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        // bindLayoutId is ignored in this stub, unlike XPopup's ConfirmPopupView, which inflates a
        // nonzero layout id in place of its default.
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 40, 40, 40);
        tv_title = new TextView(getContext());
        tv_content = new TextView(getContext());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tv_cancel = new TextView(getContext());
        tv_confirm = new TextView(getContext());
        tv_cancel.setPadding(30, 30, 30, 10);
        tv_confirm.setPadding(30, 30, 30, 10);
        tv_confirm.setTextColor(Color.rgb(239, 98, 42));
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(tv_title);
        box.addView(tv_content);
        box.addView(buttons);
        addView(box);
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss != Boolean.FALSE) {
                dismiss();
            }
        });
    }

    @Override
    public BasePopupView show() {
        BasePopupView shown = super.show();
        setBackgroundColor(popupInfo.isDarkTheme ? Color.rgb(51, 51, 51) : Color.WHITE);
        int textColor = popupInfo.isDarkTheme ? Color.WHITE : Color.rgb(23, 23, 23);
        tv_title.setTextColor(textColor);
        tv_content.setTextColor(textColor);
        tv_cancel.setTextColor(textColor);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        tv_content.setHint(hint);
        tv_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        tv_cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        tv_confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        return shown;
    }
}
