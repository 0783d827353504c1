package app.async;

import a0.g_2;
import fonts.CoreRequestContext;
import typeface.TypefaceHelper;

/**
 * Hands the failure reason to the request's font callback. The context must be a
 * TypefaceHelper.FontRequestImpl, and a null callback drops the reason.
 */
public class FontFailureRunnable implements Runnable {

    public final CoreRequestContext coreRequestContext;
    public final int reason;

    public FontFailureRunnable(FontRequestCallback fontRequestCallback, CoreRequestContext coreRequestContext, int reason) {
        this.coreRequestContext = coreRequestContext;
        this.reason = reason;
    }

    @Override
    public void run() {
        g_2.c_2 fontCallback = ((TypefaceHelper.FontRequestImpl) this.coreRequestContext).fontCallback;
        if (fontCallback != null) {
            fontCallback.d(this.reason);
        }
    }
}
