// Stand-in for the Mapbox map SDK's Projection under its shrunk name: a the native map, b() getVisibleRegion,
// c(LatLng) toScreenLocation.
package f.e.d.x;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.Projection;

public class c0_2 extends Projection {
    public final y_2 a;

    public c0_2(NativeMapView nativeMapView) {
        super(nativeMapView);
        this.a = nativeMapView;
    }

    public VisibleRegion b() {
        return getVisibleRegion();
    }

    public PointF c(LatLng location) {
        return toScreenLocation(location);
    }
}
