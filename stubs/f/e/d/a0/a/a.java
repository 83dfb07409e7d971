// Stand-in for the Mapbox annotation plugin's Annotation under its shrunk name: an annotation with its id.
package f.e.d.a0.a;

public class a {
    private final long id;

    public a(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
