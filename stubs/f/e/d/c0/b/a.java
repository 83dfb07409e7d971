// Stand-in for the Mapbox map SDK's LayoutPropertyValue under its shrunk name.
package f.e.d.c0.b;

public class a<T> extends d<T> {
    public a(String name, T value) {
        super(name, value);
    }
}
