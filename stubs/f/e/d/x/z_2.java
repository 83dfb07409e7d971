// Stand-in for the Mapbox map SDK's OnMapReadyCallback under its shrunk name (a = onMapReady).
package f.e.d.x;

public interface z_2 {
    void a(v_2 mapboxMap);
}
