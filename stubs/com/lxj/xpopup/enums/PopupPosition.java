package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (XPopup is not served): where an attached popup opens relative to its view. */
public enum PopupPosition {
    Bottom
}
