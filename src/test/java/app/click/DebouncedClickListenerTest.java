/*
 * Checks that DebouncedClickListener lets one click through, drops a second click made before the
 * main looper runs, and accepts clicks again once the looper has idled.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    private int clicks;

    @Test
    public void secondClickIsSwallowedUntilLooperIdles() {
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                clicks++;
            }
        };
        listener.onClick(null);
        // This call comes before any posted task has run, so it is dropped and clicks stays 1.
        listener.onClick(null);
        assertEquals(1, clicks);
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(null);
        assertEquals(2, clicks);
    }
}
