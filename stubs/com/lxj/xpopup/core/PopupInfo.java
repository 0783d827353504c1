package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's PopupInfo (XPopup is not served): how a popup may be closed and drawn.
 * A null or true Boolean allows the action; only FALSE forbids it.
 */
public class PopupInfo {
    /** The popup's dialog is dropped when it closes, so the next show() builds a fresh one. */
    public boolean destroyOnDismiss;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    /** Whether a tap on confirm also closes the popup. */
    public Boolean autoDismiss = true;
    /** Whether the screen behind the popup is dimmed. */
    public Boolean hasShadowBg = true;
    public boolean isDarkTheme;
    /** The view an AttachPopupView opens below; the callers also name that side. */
    public View atView;
    public PopupPosition popupPosition;
    /** Set by the callers for an in-window popup; this stand-in always shows its own window. */
    public boolean viewMode;
}
