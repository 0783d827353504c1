package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup's LoadingPopupView (XPopup is not served): a spinning wheel in a dialog. */
public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        addView(new ProgressBar(getContext()));
    }
}
