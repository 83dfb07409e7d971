/*
 * Holds shared instances for kinds 0 and 1 whose handler does nothing beyond the cast; any other
 * kind throws a NullPointerException.
 */
package com.lordevel.iqnautics_android.ui.main;

import y.o.e0_2;

public final class NoopObserver<T> implements e0_2 {
    public static final NoopObserver ZERO = new NoopObserver(0);
    public static final NoopObserver ONE = new NoopObserver(1);
    public final int kind;

    public NoopObserver(int i) {
        this.kind = i;
    }

    // Only checks that the value is a Boolean.
    @Override // y.o.e0_2
    public final void a(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
        } else if (i != 1) {
            throw null;
        } else {
            Boolean bool = (Boolean) obj;
        }
    }
}
