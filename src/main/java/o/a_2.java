package o;

import androidx.collection.ArrayMap;

/**
 * A small map, used for reflection caches.
 */
public class a_2<K, V> extends ArrayMap<K, V> {
}
