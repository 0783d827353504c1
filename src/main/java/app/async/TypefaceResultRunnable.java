/*
 * Delivers a fetched Typeface by calling onFontRetrieved on the request's FontCallback; the field
 * named callback holds the request context, not the callback itself.
 */
package app.async;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import fonts.CoreRequestContext;
import typeface.TypefaceHelper;

public class TypefaceResultRunnable implements Runnable {
    public final CoreRequestContext callback;
    public final Typeface typeface;

    public TypefaceResultRunnable(FontRequestCallback fontRequestCallback, CoreRequestContext coreRequestContext, Typeface typeface) {
        this.callback = coreRequestContext;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless the context is a
        // TypefaceHelper.FontRequestImpl; with no fontCallback the typeface is dropped.
        ResourcesCompat.FontCallback fontCallback = ((TypefaceHelper.FontRequestImpl) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrieved(this.typeface);
        }
    }
}
