// Stand-in for the Mapbox annotation plugin's OnAnnotationClickListener under its shrunk name (a = onAnnotationClick).
package f.e.d.a0.a;

public interface f_2 {
    void a(a annotation);
}
