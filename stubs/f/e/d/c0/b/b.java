// Stand-in for the Mapbox map SDK's PaintPropertyValue under its shrunk name.
package f.e.d.c0.b;

public class b<T> extends d<T> {
    public b(String name, T value) {
        super(name, value);
    }
}
