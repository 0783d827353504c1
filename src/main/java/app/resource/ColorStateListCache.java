package app.resource;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Shared state for loading colour state lists: a per-thread TypedValue, the colour state list
 * cache and its lock.
 */
public final class ColorStateListCache {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
    public static final WeakHashMap<Key, SparseArray<Entry>> caches = new WeakHashMap<>(0);
    public static final Object lock = new Object();

    private ColorStateListCache() {
    }

    /** A cached colour state list and the configuration it was inflated under. */
    public static class Entry {
        public final ColorStateList value;
        public final Configuration configuration;

        public Entry(ColorStateList value, Configuration configuration) {
            this.value = value;
            this.configuration = configuration;
        }
    }

    /** Cache key: one Resources and Theme pair. */
    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }
}
