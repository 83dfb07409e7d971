// Stand-in for the Mapbox map SDK's PropertyFactory under its shrunk name: a iconAllowOverlap, b iconImage,
// c iconRotate, d iconRotationAlignment, e iconSize.
package f.e.d.c0.b;

public final class c {
    private c() {
    }

    public static a<Boolean> a(Boolean value) {
        return new a<>("icon-allow-overlap", value);
    }

    public static a<f.e.d.c0.a.a> b(f.e.d.c0.a.a expression) {
        return new a<>("icon-image", expression);
    }

    public static a<f.e.d.c0.a.a> c(f.e.d.c0.a.a expression) {
        return new a<>("icon-rotate", expression);
    }

    public static a<String> d(String value) {
        return new a<>("icon-rotation-alignment", value);
    }

    public static a<Float> e(Float value) {
        return new a<>("icon-size", value);
    }
}
