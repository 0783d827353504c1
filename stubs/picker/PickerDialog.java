package picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served): a dialog at the bottom of the
 * screen with a title bar (cancel, title, submit) and one wheel per displayed unit of
 * PickerConfig.displayedUnits (year, month, day, hour, minute, second), kept between minDate and
 * maxDate. Submit hands the chosen date to PickerConfig.timeSelectListener.
 */
public class PickerDialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerConfig config;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    public PickerDialog(PickerConfig config) {
        this.config = config;
        if (config.initialDate != null) {
            selected.setTimeInMillis(config.initialDate.getTimeInMillis());
        }
        clamp();
    }

    public void show() {
        Context context = config.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBarBackgroundColor);
        TextView cancel = text(context, config.cancelText, config.cancelColor, config.contentTextSize);
        TextView title = text(context, config.titleText, config.titleColor, config.titleTextSize);
        TextView submit = text(context, config.submitText, config.submitColor, config.contentTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(config.pickerBackgroundColor);
        String[] labels = {config.labelYear, config.labelMonth, config.labelDay, config.labelHour, config.labelMinute, config.labelSecond};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!config.displayedUnits[i]) {
                continue;
            }
            int unit = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(config.cyclic);
            // The configured center text color and content text size reach the wheels only on API
            // 29 and above, because NumberPicker has no setters for them below that. Older devices
            // show the platform's default wheel text, unlike Android-PickerView, whose own wheel
            // view always draws with the configured color and size.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(config.centerTextColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> select(unit, unit == 1 ? newValue - 1 : newValue));
            wheels[i] = wheel;
            row.addView(wheel);
            if (config.showLabel && labels[i] != null) {
                row.addView(text(context, labels[i], config.centerTextColor, config.contentTextSize));
            }
        }
        panel.addView(row);
        refresh();

        FrameLayout outside = new FrameLayout(context);
        outside.setBackgroundColor(config.outsideBackgroundColor);
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(outside);
        outside.setOnClickListener(v -> {
            if (config.outsideCancelable) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (config.timeSelectListener != null) {
                config.timeSelectListener.onDateSelect(selected.getTime(), v);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Sets one unit; the day is kept within the new month so that changing the month never rolls over. */
    private void select(int unit, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[unit], value);
        if (unit != 2) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (config.minDate != null && selected.before(config.minDate)) {
            selected.setTimeInMillis(config.minDate.getTimeInMillis());
        }
        if (config.maxDate != null && selected.after(config.maxDate)) {
            selected.setTimeInMillis(config.maxDate.getTimeInMillis());
        }
    }

    /** Each wheel's range is its unit's range, narrowed to the bounds while the larger units meet them. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int low = i == 0 ? 1900 : selected.getActualMinimum(FIELDS[i]);
            int high = i == 0 ? 2100 : selected.getActualMaximum(FIELDS[i]);
            if (config.minDate != null && (i == 0 || sameUpTo(config.minDate, i))) {
                low = Math.max(low, config.minDate.get(FIELDS[i]));
            }
            if (config.maxDate != null && (i == 0 || sameUpTo(config.maxDate, i))) {
                high = Math.min(high, config.maxDate.get(FIELDS[i]));
            }
            int shift = i == 1 ? 1 : 0;
            wheels[i].setMinValue(low + shift);
            wheels[i].setMaxValue(high + shift);
            wheels[i].setValue(selected.get(FIELDS[i]) + shift);
        }
    }

    private boolean sameUpTo(Calendar bound, int unit) {
        for (int i = 0; i < unit; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private static TextView text(Context context, String text, int color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color == 0 ? Color.BLACK : color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }
}
