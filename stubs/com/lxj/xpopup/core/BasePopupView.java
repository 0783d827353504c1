package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (XPopup is not served): the popup is this view, shown as the
 * content of a plain android Dialog that follows the popup's PopupInfo.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup before onCreate; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, before the popup is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                inflate(getContext(), getImplLayoutId(), this);
            }
            onCreate();
        }
        if (dialog == null) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                if (popupInfo.destroyOnDismiss) {
                    dialog = null;
                }
            });
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed != Boolean.FALSE);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside != Boolean.FALSE);
        if (popupInfo.hasShadowBg == Boolean.FALSE) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
