package com.contrarywind.view;

/**
 * Stand-in for Android-PickerView's WheelView (not served): only the divider type that
 * picker.PickerConfig names. The wheels themselves are drawn by picker.PickerDialog.
 */
public class WheelView {
    public enum DividerType {
        FILL
    }
}
