/*
 * Ignores the value a receives: each call passes the fragment's y.o.u.a result and a new
 * HomeLoadCoroutine built around this observer to s0.
 */
package app.home.map;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class FragmentInitObserver<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public FragmentInitObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        f.e.d.d0.a.s0(y.o.u.a(this.fragment), null, null, new HomeLoadCoroutine(this, null), 3, null);
    }
}
