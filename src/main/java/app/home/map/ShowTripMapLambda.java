/*
 * No-argument callback that resets the home fragment's view model and then sets its map state to
 * CURRENT_TRIP_MAP, so the state set after reset is the one kept.
 */
package app.home.map;

import kotlin.jvm.functions.Function0;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class ShowTripMapLambda extends b0.r.c.i implements Function0<kotlin.Unit> {
    public final HomeFragment fragment;

    public ShowTripMapLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // Function0
    public kotlin.Unit invoke() {
        HomeFragment.getViewModel(this.fragment).reset();
        HomeFragment.getViewModel(this.fragment).setMapState(MapState.CURRENT_TRIP_MAP);
        return kotlin.Unit.INSTANCE;
    }
}
