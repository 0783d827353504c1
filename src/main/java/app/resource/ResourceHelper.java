/*
 * Loads drawables and color state lists for a context. Drawables come straight from
 * ResourceManagerInternal. Color state lists are first looked up in a shared cache keyed by
 * resources and theme, then inflated from XML and cached, and they fall back to the framework only
 * when the resource is a plain color or inflation fails.
 */
package app.resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import common.ColorStateListInflater;

@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    /**
     * Passes straight through to ResourceManagerInternal.get().getDrawable and adds no caching or
     * fallback of its own.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Only lists this method inflated itself are ever put in the cache.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Cache entries are grouped per resources-and-theme pair, then per resource id; reads and
        // writes both lock ColorStateListCache.lock.
        ColorStateListCache.Key key = new ColorStateListCache.Key(resources, theme);
        ColorStateList result = null;
        // 先查缓存，配置已变化的缓存项会被丢弃
        synchronized (ColorStateListCache.lock) {
            SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCache.Entry entry = entries.get(resId);
                if (entry != null) {
                    // A cached entry is reused only under the configuration it was inflated with;
                    // after, say, a rotation the entry is removed and the list is inflated again.
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        result = entry.value;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        if (result == null) {
            // Each thread reuses its own TypedValue, so this scratch object needs no lock and is
            // not reallocated on every call.
            ThreadLocal<TypedValue> holder = ColorStateListCache.tempTypedValue;
            TypedValue value = holder.get();
            if (value == null) {
                value = new TypedValue();
                holder.set(value);
            }
            // resolveRefs is true, so a reference to another resource is followed before the type
            // is checked.
            resources.getValue(resId, value, true);
            int type = value.type;
            ColorStateList inflated = null;
            // 纯颜色值交给系统处理，其余按 XML 解析
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                // The lock is not held while parsing; an exception here is logged and leaves
                // inflated null, which hands the work to the framework below.
                XmlResourceParser parser = resources.getXml(resId);
                try {
                    inflated = ColorStateListInflater.createFromXml(resources, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                synchronized (ColorStateListCache.lock) {
                    WeakHashMap<ColorStateListCache.Key, SparseArray<ColorStateListCache.Entry>> caches = ColorStateListCache.caches;
                    SparseArray<ColorStateListCache.Entry> entries = caches.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        caches.put(key, entries);
                    }
                    // The configuration stored here is the one compared on later lookups.
                    entries.append(resId, new ColorStateListCache.Entry(inflated, key.resources.getConfiguration()));
                    result = inflated;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = resources.getColorStateList(resId, theme);
            } else {
                result = resources.getColorStateList(resId);
            }
        }
        return result;
    }
}
