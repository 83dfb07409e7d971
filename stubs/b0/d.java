// Stand-in for the renamed kotlin.Lazy: a Lazy that hands on to a real one.
package b0;

public interface d<T> extends kotlin.Lazy<T> {
    static <T> d<T> of(kotlin.Lazy<T> lazy) {
        return new d<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
