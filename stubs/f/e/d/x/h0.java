// Stand-in for the Mapbox map SDK's UiSettings under its shrunk name: three on/off switches of the map's overlays
// (probably f compass, k logo, h attribution). The placeholder map draws none of them, so the switches change
// nothing.
package f.e.d.x;

public final class h0 {

    public void f(boolean enabled) {
    }

    public void k(boolean enabled) {
    }

    public void h(boolean enabled) {
    }
}
