/*
 * Passes one click to onSingleClick and drops later ones until a posted ClickEnableRunnable resets
 * the flag.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one accepted click blocks every debounced view, not only the clicked one.
     */
    public static boolean clickEnabled = true;

    @Override
    public final void onClick(View view) {
        // 主线程处理下一条消息前屏蔽重复点击
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(ClickEnableRunnable.instance);
            onSingleClick(view);
        }
    }


    public abstract void onSingleClick(View view);
}
