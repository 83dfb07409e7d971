// Stand-in for the renamed androidx.collection.ArrayMap: g is the size, h keyAt, l valueAt.
package y.f;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
    /**
     * Updated only by the four overrides below, unlike the library's own size, so other changes to
     * the map can leave it stale.
     */
    public int g;

    public a() {
        super();
    }

    public a(int capacity) {
        super(capacity);
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        g = size();
        return previous;
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        g = size();
        return previous;
    }

    @Override
    public V removeAt(int index) {
        V previous = super.removeAt(index);
        g = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        g = 0;
    }
}
