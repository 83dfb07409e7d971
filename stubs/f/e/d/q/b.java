// Stand-in for the Mapbox map SDK's CameraUpdateFactory under its shrunk name; a is its CameraBoundsUpdate: the
// camera that fits the bounds into the map view less the padding (left, top, right, bottom). A null bearing or
// tilt keeps the map's current one.
package f.e.d.q;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class b {
    private b() {
    }

    public static final class a implements CameraUpdate {
        private final LatLngBounds bounds;
        private final Double bearing;
        private final Double tilt;
        private final int[] padding;

        public a(LatLngBounds bounds, Double bearing, Double tilt, int paddingLeft, int paddingTop, int paddingRight,
                 int paddingBottom) {
            this.bounds = bounds;
            this.bearing = bearing;
            this.tilt = tilt;
            this.padding = new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
        }

        @Override
        public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
            CameraPosition current = mapboxMap.getCameraPosition();
            return mapboxMap.getCameraForLatLngBounds(bounds, padding,
                    bearing != null ? bearing : current.bearing, tilt != null ? tilt : current.tilt);
        }
    }
}
