// Stand-in for the Mapbox map SDK's InvalidLatLngBoundsException under its shrunk name: bounds need two points.
package f.e.d.s;

public class b extends RuntimeException {
    public b(int latLngsListSize) {
        super("Cannot create a LatLngBounds from " + latLngsListSize + " items");
    }
}
