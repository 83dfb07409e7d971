// Stand-in for the Mapbox map SDK's Style under its shrunk name: the map's style. Sources, layers and images live in
// the native map (NativeMapView, field a_4), as in the SDK. Shrunk methods are the ones the app's Java calls:
// a/b addImage (Bitmap / Drawable), c addLayer, d addLayerBelow, e addSource, f clear, h getSource, i removeImage,
// j validateState. Nested: b = Style.Builder (e = style URI), c = Style.OnStyleLoaded.
package f.e.d.x;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

public class e0_2 extends Style {
    public final y_2 a_4;
    boolean fullyLoaded;

    /** The third parameter is the SDK's synthetic-accessor marker; it is not used. */
    public e0_2(b builder, y_2 nativeMap, Object marker) {
        this.a_4 = nativeMap;
    }

    private NativeMapView nativeMap() {
        return (NativeMapView) a_4;
    }

    /** addImage(name, bitmap, sdf) */
    public void a(String name, Bitmap bitmap, boolean sdf) {
        j("addImage");
        nativeMap().addImage(name, bitmap);
    }

    /** addImage(name, drawable): the drawable is drawn into a bitmap at its intrinsic size. */
    public void b(String name, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        a(name, bitmap, false);
    }

    /** addLayer */
    public void c(Layer layer) {
        j("addLayer");
        nativeMap().addLayer(layer);
    }

    /** addLayerBelow */
    public void d(Layer layer, String below) {
        j("addLayerBelow");
        nativeMap().addLayerBelow(layer, below);
    }

    /** addSource */
    public void e(Source source) {
        j("addSource");
        nativeMap().addSource(source);
    }

    /** clear: this style object is done with (a new style is loading). */
    public void f() {
        fullyLoaded = false;
    }

    /** getSource */
    public Source h(String id) {
        j("getSource");
        return nativeMap().getSource(id);
    }

    /** removeImage */
    public void i(String name) {
        j("removeImage");
        nativeMap().removeImage(name);
    }

    /** validateState: a style may be used only once it has loaded and until it is replaced. */
    public void j(String methodCall) {
        if (!fullyLoaded) {
            throw new IllegalStateException(String.format(
                    "Calling %s when a newer style is loading/has loaded.", methodCall));
        }
    }

    @Override
    public Source getSource(String id) {
        return h(id);
    }

    /** Style.Builder: e is the style URI. */
    public static class b {
        public String e;
    }

    /** Style.OnStyleLoaded */
    public interface c {
        void a(e0_2 style);
    }
}
