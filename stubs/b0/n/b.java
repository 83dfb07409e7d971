// Stand-in for the renamed kotlin.collections.ArrayAsCollection: an array seen as a read-only collection.
package b0.n;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class b<T> extends AbstractCollection<T> {
    private final T[] values;
    public final boolean isVarargs;

    public b(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }
}
