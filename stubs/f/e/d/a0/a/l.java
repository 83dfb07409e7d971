// Stand-in for the Mapbox annotation plugin's SymbolManager under its shrunk name: made for a map view, its map and
// a loaded style.
package f.e.d.a0.a;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import f.e.d.x.e0_2;
import f.e.d.x.v_2;

public class l extends SymbolManager {
    public l(MapView mapView, v_2 map, e0_2 style) {
        super(map, style);
    }
}
