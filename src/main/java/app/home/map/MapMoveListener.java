package app.home.map;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * After the user moves the map, the other boats are fetched for the area now in view.
 */
public final class MapMoveListener implements MapboxMap.OnMoveListener {
    public final MapBoxHelper $controller;

    public MapMoveListener(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public void onMoveBegin(MoveGestureDetector detector) {
    }

    @Override
    public void onMove(MoveGestureDetector detector) {
    }

    @Override
    public void onMoveEnd(MoveGestureDetector detector) {
        this.$controller.viewModel.fetchOtherBoats(this.$controller.getViewport());
    }
}
