// Stand-in for the renamed androidx.lifecycle.LifecycleOwnerKt: a is getLifecycleScope.
package y.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class u {
    private u() {
    }

    public static v.a.d0_2 a(LifecycleOwner owner) {
        return v.a.d0_2.of(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
