package picker;

import android.view.View;

import java.util.Date;

/**
 * Called by the time picker with the date the user confirmed.
 */
public interface DateSelectListener {
    void onDateSelect(Date date, View v);
}
