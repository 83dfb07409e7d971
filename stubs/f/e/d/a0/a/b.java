// Stand-in for the Mapbox annotation plugin's AnnotationManager under its shrunk name, for symbols. It keeps the
// annotations (b, by id), the constant layout properties (d), the click listeners (h) and its layer (k) on the
// style, and mirrors the annotations into its GeoJSON source, so they answer queryRenderedFeatures. A tap on one
// of its symbols (within NativeMapView.TOUCH_RADIUS_PX) tells the click listeners. a(options) is create.
package f.e.d.a0.a;

import android.graphics.PointF;

import androidx.collection.LongSparseArray;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

import f.e.d.x.v_2;

public abstract class b {
    public final LongSparseArray<Symbol> b = new LongSparseArray<>();
    public final java.util.Map<String, f.e.d.c0.b.d> d = new java.util.HashMap<>();
    public final List<f_2> h = new ArrayList<>();
    public final Layer k;

    private final v_2 map;
    private final GeoJsonSource source;
    private long nextId;

    protected b(v_2 map, f.e.d.x.e0_2 style, Layer layer, GeoJsonSource source) {
        this.map = map;
        this.k = layer;
        this.source = source;
        style.e(source);
        style.c(layer);
        map.f.this$0.t.f_4.add(this::onMapClick);
    }

    /** create */
    public a a(SymbolOptions options) {
        j symbol = new j(nextId++, options.getGeometry(), options.getIconImage(), options.getAnnotationId());
        b.put(symbol.getId(), symbol);
        updateSource();
        return symbol;
    }

    protected void update(Symbol symbol) {
        if (b.containsKey(symbol.getId())) {
            b.put(symbol.getId(), symbol);
            updateSource();
        }
    }

    protected void delete(Symbol symbol) {
        b.remove(symbol.getId());
        updateSource();
    }

    private void updateSource() {
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < b.size(); i++) {
            Symbol symbol = b.valueAt(i);
            Feature feature = Feature.fromGeometry(symbol.getGeometry());
            feature.addNumberProperty("id", symbol.getId());
            feature.addStringProperty("icon-image", symbol.getIconImage());
            features.add(feature);
        }
        source.setGeoJson(FeatureCollection.fromFeatures(features));
    }

    private boolean onMapClick(com.mapbox.mapboxsdk.geometry.LatLng point) {
        if (h.isEmpty()) {
            return false;
        }
        PointF pixel = map.c.c(point);
        List<Feature> features = ((NativeMapView) map.a).queryRenderedFeatures(pixel, new String[]{k.a()}, null);
        if (features.isEmpty()) {
            return false;
        }
        Symbol symbol = b.get(features.get(0).getNumberProperty("id").longValue());
        if (symbol == null) {
            return false;
        }
        for (f_2 listener : h) {
            listener.a(symbol);
        }
        return true;
    }
}
