package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import o2.b_2;

public class PickerConfig {
    /**
     * Six field switches; the first three default to on and the last three to off.
     */
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public boolean cyclic = false;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public ViewGroup viewGroup;
    public Context context;
    public b_2 type;
    public String titleText;
    public String cancelText;
    public String submitText;
    /**
     * Colors are packed ARGB ints, so opaque values are negative; -1 is opaque white.
     */
    public int dividerColor = -16417281;
    public int centerColor = -16417281;
    public int textColor = -16777216;
    public int backgroundColor = -1;
    public int titleBackgroundColor = -657931;
    public int textSize = 18;
    public int centerTextSize = 18;
    public int outTextColor = -14013910;
    public int centerTextColor = -1;
    public boolean showLabel = true;
    public WheelView.DividerType measureMode = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;

    public PickerConfig(int pickerType) {
        Typeface typeface = Typeface.MONOSPACE;
    }
}
