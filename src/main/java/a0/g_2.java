package a0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Shared state for resource loading: a per-thread TypedValue, the colour state list cache and its
 * lock, and the font callback type.
 */
public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    private g_2() {
    }

    /** A cached colour state list and the configuration it was inflated under. */
    public static class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList a, Configuration b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Cache key: one Resources and Theme pair. */
    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources a, Resources.Theme b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return a.equals(other.a) && Objects.equals(b, other.b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }

    /** Told when a font has loaded (e) or failed to load (d, with the reason). */
    public abstract static class c_2 {
        public abstract void d(int reason);

        public abstract void e(Typeface typeface);
    }
}
