/*
 * Passes a Boolean value to MainActivity by kind: kind 0 sets whether loading is visible, kind 1
 * sets whether the bottom menu is visible, and any other kind throws a NullPointerException.
 */
package com.lordevel.iqnautics_android.ui.main;


import y.o.e0_2;

public final class MainObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public MainObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // y.o.e0_2
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = this.kind;
        // Kind 1 returns early, so it never falls through to the loading call below.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            MainActivity mainActivity = (MainActivity) this.owner;
            b0.r.c.h.c(bool, "it");
            mainActivity.setBottomMenuVisible(bool.booleanValue());
            return;
        }
        MainActivity mainActivity2 = (MainActivity) this.owner;
        b0.r.c.h.c(bool, "it");
        mainActivity2.setLoadingVisible(bool.booleanValue());
    }
}
