// Stand-in for the Mapbox map SDK's UiSettings under its shrunk name: three on/off switches of the map's overlays
// (probably f compass, k logo, h attribution). The placeholder draws none of them; the switches are only kept.
package f.e.d.x;

public final class h0 {
    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;

    public void f(boolean enabled) {
        compassEnabled = enabled;
    }

    public void k(boolean enabled) {
        logoEnabled = enabled;
    }

    public void h(boolean enabled) {
        attributionEnabled = enabled;
    }
}
