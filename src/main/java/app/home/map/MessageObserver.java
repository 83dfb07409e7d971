/*
 * Observer of message strings: it passes each message with the fragment to a helper call and then
 * sets the view model's map state to HOME_MID.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver<T> implements Observer<T> {
    public final HomeFragment $fragment;

    public MessageObserver(HomeFragment homeFragment) {
        this.$fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        String message = (String) t;
        HomeFragment homeFragment = this.$fragment;
        // A null message throws here before either step runs.
        Intrinsics.checkExpressionValueIsNotNull(message, "it");
        f.e.d.d0.a.W0(homeFragment, message, false, 2);
        HomeFragment.getViewModel(this.$fragment).setMapState(MapState.HOME_MID);
    }
}
