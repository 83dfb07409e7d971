// Stand-in for the Mapbox map SDK's CompassView under its shrunk name (b = resetAnimation). The placeholder map
// draws no compass, so there is no animation to reset.
package f.e.d.x.j0;

public final class a {
    public void b() {
    }
}
