package typeface;

import a0.g_2;
import fonts.CoreRequestContext;

/**
 * Typeface loading helpers.
 */
public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    /** A font request listener that hands on to a font callback. */
    public static class FontRequestImpl extends CoreRequestContext {
        public final g_2.c_2 fontCallback;

        public FontRequestImpl(g_2.c_2 fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
