// Stand-in for the Mapbox annotation plugin's SymbolOptions under its shrunk name: the app's Java sets the geometry
// (b) and the icon image (c) as fields.
package f.e.d.a0.a;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

public class m extends SymbolOptions {
    public Point b;
    public String c;

    @Override
    public Point getGeometry() {
        return b;
    }

    @Override
    public String getIconImage() {
        return c;
    }
}
