package app.home.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * After a fling, the other boats are fetched for the area now in view.
 */
public final class MapFlingListener implements MapboxMap.OnFlingListener {
    public final MapBoxHelper $controller;

    public MapFlingListener(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public void onFling() {
        this.$controller.viewModel.fetchOtherBoats(this.$controller.getViewport());
    }
}
