// Stand-in for the Mapbox map SDK's PropertyValue under its shrunk name: a style property's name and value.
package f.e.d.c0.b;

public class d<T> {
    public final String name;
    public final T value;

    public d(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
