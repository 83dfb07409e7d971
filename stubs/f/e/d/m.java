// Stand-in for the Mapbox map SDK's R.style under its shrunk name: the location component's default style. The
// stand-in's LocationComponentOptions does not read resources, so the id is only a token.
package f.e.d;

public final class m {
    public static final int mapbox_LocationComponent = 0;

    private m() {
    }
}
