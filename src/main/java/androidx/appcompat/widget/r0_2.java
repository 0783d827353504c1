package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable loading, handed on to appcompat's resource manager.
 */
public final class r0_2 {
    private static final r0_2 INSTANCE = new r0_2();

    private r0_2() {
    }

    public static r0_2 d() {
        return INSTANCE;
    }

    public Drawable f(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
