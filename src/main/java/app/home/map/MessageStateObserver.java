/*
 * Handles message strings as MessageObserver does, passing the message with the fragment to a
 * helper call and setting the map state to HOME_MID, and then starts an UpdateTripsCoroutine for
 * the home view model.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MessageStateObserver<T> implements Observer<T> {
    public final HomeFragment $fragment;

    public MessageStateObserver(HomeFragment homeFragment) {
        this.$fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        String message = (String) t;
        HomeFragment homeFragment = this.$fragment;
        // A null message throws here, so no state change or coroutine start follows.
        Intrinsics.checkExpressionValueIsNotNull(message, "it");
        f.e.d.d0.a.W0(homeFragment, message, false, 2);
        HomeFragment.getViewModel(this.$fragment).setMapState(MapState.HOME_MID);
        HomeViewModel homeViewModel = this.$fragment.getViewModel();
        f.e.d.d0.a.s0(x.a.a.a.a.V(homeViewModel), null, null, new UpdateTripsCoroutine(homeViewModel, null), 3, null);
    }
}
