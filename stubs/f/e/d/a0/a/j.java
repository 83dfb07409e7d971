// Stand-in for the Mapbox annotation plugin's Symbol under its shrunk name (b = getLatLng).
package f.e.d.a0.a;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

public class j extends Symbol {
    public j(long id, Point geometry, String iconImage, String annotationId) {
        super(id, geometry, iconImage, annotationId);
    }

    public LatLng b() {
        return getLatLng();
    }
}
