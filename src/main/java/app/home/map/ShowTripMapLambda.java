package app.home.map;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class ShowTripMapLambda extends b0.r.c.i implements b0.r.b.a<kotlin.Unit> {
    public final HomeFragment fragment;

    public ShowTripMapLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // b0.r.b.a
    public kotlin.Unit invoke() {
        // The reset runs first, so the current-trip map starts from a cleared view model.
        HomeFragment.getViewModel(this.fragment).reset();
        HomeFragment.getViewModel(this.fragment).setMapState(MapState.CURRENT_TRIP_MAP);
        return kotlin.Unit.INSTANCE;
    }
}
