/*
 * Reports a failed font fetch by calling onFontRetrievalFailed with the stored reason code on the
 * request's FontCallback.
 */
package app.async;

import androidx.core.content.res.ResourcesCompat;
import fonts.CoreRequestContext;
import typeface.TypefaceHelper;

public class FontFailureRunnable implements Runnable {

    public final CoreRequestContext coreRequestContext;
    public final int reason;

    public FontFailureRunnable(FontRequestCallback fontRequestCallback, CoreRequestContext coreRequestContext, int reason) {
        this.coreRequestContext = coreRequestContext;
        this.reason = reason;
    }

    @Override
    public void run() {
        // The context must be a TypefaceHelper.FontRequestImpl or this cast throws
        // ClassCastException; with a null fontCallback nothing happens.
        ResourcesCompat.FontCallback fontCallback = ((TypefaceHelper.FontRequestImpl) this.coreRequestContext).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrievalFailed(this.reason);
        }
    }
}
