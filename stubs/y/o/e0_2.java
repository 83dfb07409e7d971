// Stand-in for the renamed androidx.lifecycle.Observer: `a` is onChanged.
package y.o;

import androidx.lifecycle.Observer;

public interface e0_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
