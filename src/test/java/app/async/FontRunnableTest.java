/*
 * Checks that FontFailureRunnable and TypefaceResultRunnable, when run, hand their reason code or
 * Typeface to the FontCallback held by a TypefaceHelper.FontRequestImpl. The anonymous callback
 * stores what it receives in fields for the asserts.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import typeface.TypefaceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontRunnableTest {
    private int reason;
    private Typeface typeface;

    private final TypefaceHelper.FontRequestImpl request = new TypefaceHelper.FontRequestImpl(new ResourcesCompat.FontCallback() {
        @Override
        public void onFontRetrievalFailed(int r) {
            reason = r;
        }

        @Override
        public void onFontRetrieved(Typeface t) {
            typeface = t;
        }
    });

    @Test
    public void failureRunnableHandsOnReason() {
        // The first constructor argument is null here, yet the reason is still delivered, so this
        // path does not depend on it.
        new FontFailureRunnable(null, request, -3).run();
        assertEquals(-3, reason);
    }

    @Test
    public void resultRunnableHandsOnTypeface() {
        // assertSame checks that the very instance passed in reaches the callback.
        new TypefaceResultRunnable(null, request, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, typeface);
    }
}
