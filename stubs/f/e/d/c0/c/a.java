// Stand-in for the Mapbox map SDK's GeoJsonOptions under its shrunk name (cluster, clusterMaxZoom, ...).
package f.e.d.c0.c;

import java.util.HashMap;

public class a extends HashMap<String, Object> {
}
