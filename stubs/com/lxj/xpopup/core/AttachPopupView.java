package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for XPopup's AttachPopupView (XPopup is not served): a popup whose window opens right
 * below its PopupInfo.atView, at the view's left edge.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        super.show();
        View atView = popupInfo.atView;
        if (atView != null && dialog != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.x = location[0];
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = location[1] + atView.getHeight();
            dialog.getWindow().setAttributes(params);
        }
        return this;
    }
}
