// Stand-in for the renamed androidx.collection.LruCache.
package y.f;

import androidx.collection.LruCache;

public class f_2<K, V> extends LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }
}
