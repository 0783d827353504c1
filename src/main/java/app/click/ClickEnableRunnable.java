/*
 * Re-opens clicks for every DebouncedClickListener by setting their shared static flag back to
 * true.
 */
package app.click;

public final class ClickEnableRunnable implements Runnable {
    public static final ClickEnableRunnable instance = new ClickEnableRunnable();

    @Override
    public final void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
