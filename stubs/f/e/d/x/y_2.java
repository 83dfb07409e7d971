// Stand-in for the Mapbox map SDK's NativeMap interface under its shrunk name; its one implementation is
// com.mapbox.mapboxsdk.maps.NativeMapView, to which the app's Java casts it.
package f.e.d.x;

public interface y_2 {
}
