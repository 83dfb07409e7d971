/*
 * Observer that casts each emitted value to String and passes it, together with the fragment,
 * false and 2, to W0 on f.e.d.d0.a.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class MessageObserver2<T> implements Observer {
    public final HomeFragment fragment;

    public MessageObserver2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.fragment;
        f.e.d.d0.a.W0(homeFragment, str, false, 2);
    }
}
