/*
 * Bundles the settings for a wheel-based date and time picker: which units show, date bounds, unit
 * labels, button and title texts, colors, text sizes and the selection listener.
 */
package picker;

import android.content.Context;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerConfig {
    /**
     * Six unit flags; the first three are on by default and the last three off.
     */
    public boolean[] displayedUnits = {true, true, true, false, false, false};
    public Calendar initialDate, minDate, maxDate;
    public boolean cyclic = false;
    public String labelYear, labelMonth, labelDay, labelHour, labelMinute, labelSecond;
    public ViewGroup viewGroup;
    public Context context;
    public DateSelectListener timeSelectListener;
    public String titleText;
    public String cancelText;
    public String submitText;
    /**
     * Colors are packed ARGB ints. For example, -16777216 is 0xFF000000, opaque black, and -1 is
     * opaque white.
     */
    public int dividerColor = -16417281;
    public int centerColor = -16417281;
    public int textColor = -16777216;
    public int pickerBackgroundColor = -1;
    public int titleBarBackgroundColor = -657931;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public int outTextColor = -14013910;
    public int centerTextColor = -1;
    public boolean showLabel = true;
    public boolean outsideCancelable;
    public int outsideBackgroundColor, titleColor, submitColor, cancelColor;
    public WheelView.DividerType measureMode = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;

    public PickerConfig(int pickerType) {
    }
}
