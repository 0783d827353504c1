package typeface;

import androidx.core.content.res.ResourcesCompat;
import fonts.CoreRequestContext;

/**
 * Typeface loading helpers.
 */
public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    /** A font request listener that hands on to a font callback. */
    public static class FontRequestImpl extends CoreRequestContext {
        public final ResourcesCompat.FontCallback fontCallback;

        public FontRequestImpl(ResourcesCompat.FontCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
