// Stand-in for the Mapbox map SDK's LocationComponentOptions under its shrunk name: a(context, styleRes) =
// createFromAttributes, b = its Builder (t elevation, a_4 accuracy alpha, j foreground icon name, b(int[]) padding,
// a() build). The placeholder map draws no location puck, so the options only carry their values.
package f.e.d.v;

import android.content.Context;

public final class m {
    private final float elevation;
    private final float accuracyAlpha;
    private final int[] padding;
    private final String foregroundName;

    private m(float elevation, float accuracyAlpha, int[] padding, String foregroundName) {
        this.elevation = elevation;
        this.accuracyAlpha = accuracyAlpha;
        this.padding = padding;
        this.foregroundName = foregroundName;
    }

    /** createFromAttributes: the SDK's defaults (the style resource is not read). */
    public static m a(Context context, int styleRes) {
        return new m(3f, 0.15f, new int[]{0, 0, 0, 0}, null);
    }

    public static final class b {
        public float t;
        public float a_4;
        public String j;
        private int[] padding;

        /** toBuilder; the second parameter is the SDK's synthetic-accessor marker and is not used. */
        public b(m options, Object marker) {
            this.t = options.elevation;
            this.a_4 = options.accuracyAlpha;
            this.j = options.foregroundName;
            this.padding = options.padding;
        }

        public b b(int[] padding) {
            this.padding = padding;
            return this;
        }

        public m a() {
            return new m(t, a_4, padding, j);
        }
    }
}
