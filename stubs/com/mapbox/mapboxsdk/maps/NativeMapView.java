// Stand-in for the Mapbox map SDK's NativeMapView (the native renderer, which can't load here). It keeps in memory
// what the native map holds: the camera, the view size, and the style's sources, layers and images. It converts
// between LatLng and the view's pixels with a Web Mercator projection (512 px tiles; bearing and tilt are kept but
// not drawn, so they don't turn the projection) and answers queryRenderedFeatures from what the style holds:
//  - a SymbolLayer over a GeoJsonSource answers the source's Point features within TOUCH_RADIUS_PX of the point;
//  - the "water" layer of a mapbox:// style answers a water feature everywhere except on the few land boxes of
//    WorldMap (a deliberately coarse stand-in world map);
// layer filters and source clustering are kept but not applied. Shrunk method names are the ones the app's Java
// calls (k destroy, E onLowMemory, X setStyleUri, W setStyleJson, s getLayers).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import f.e.d.x.k;
import f.e.d.x.y_2;

public final class NativeMapView implements y_2 {
    /** How far (in view pixels) from a symbol a queried point still hits it. */
    public static final float TOUCH_RADIUS_PX = 24f;
    /** The size assumed for a map view that has not been laid out yet. */
    static final int DEFAULT_SIZE_PX = 512;
    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;
    private static final double MAX_ZOOM = 25.5;

    private final k mapChangeReceiver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, null);
    private int width;
    private int height;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private Layer waterLayer;
    private String styleUri;
    private boolean destroyed;

    NativeMapView(k mapChangeReceiver) {
        this.mapChangeReceiver = mapChangeReceiver;
    }

    // ---- view and lifecycle

    void resizeView(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The first frame: tells the render-frame listeners (the map view's ready callback) on the main looper. */
    void renderInitialFrame() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            for (MapView.OnDidFinishRenderingFrameListener listener : mapChangeReceiver.h) {
                listener.onDidFinishRenderingFrame(true);
            }
        });
    }

    /** destroy */
    public void k() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** onLowMemory: the stand-in holds no caches to drop. */
    public void E() {
    }

    // ---- style

    /** setStyleUri: the old style's content goes at once; a mapbox:// style brings the stand-in world map's "water"
     *  layer. Style loaded is told on the main looper. */
    public void X(String uri) {
        styleUri = uri;
        clearStyle();
        if (uri != null && uri.startsWith("mapbox://")) {
            GeoJsonSource composite = new GeoJsonSource("composite");
            composite.setGeoJson(WorldMap.land());
            sources.put(composite.getId(), composite);
            waterLayer = new FillLayer("water", "composite");
            layers.add(waterLayer);
        }
        finishLoadingStyle();
    }

    /** setStyleJson: the app only sets the empty style JSON, so a JSON style loads with no sources or layers. */
    public void W(String json) {
        styleUri = null;
        clearStyle();
        finishLoadingStyle();
    }

    public String getStyleUri() {
        return styleUri;
    }

    private void clearStyle() {
        layers.clear();
        sources.clear();
        images.clear();
        waterLayer = null;
    }

    private void finishLoadingStyle() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            for (MapView.OnDidFinishLoadingStyleListener listener : mapChangeReceiver.l) {
                listener.onDidFinishLoadingStyle();
            }
        });
    }

    /** getLayers, bottom to top */
    public List<Layer> s() {
        return new ArrayList<>(layers);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.a().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /** Adds the layer just below the layer `below`, or on top when there is no such layer. */
    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        layers.add(other == null ? layers.size() : layers.indexOf(other), layer);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void addImage(String name, Bitmap bitmap) {
        images.put(name, bitmap);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    // ---- camera and projection

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera; a null target or a negative zoom, tilt or bearing keeps the current value. */
    void jumpTo(CameraPosition position) {
        LatLng target = position.target != null ? position.target : camera.target;
        double zoom = position.zoom >= 0 ? Math.min(position.zoom, MAX_ZOOM) : camera.zoom;
        double tilt = position.tilt >= 0 ? position.tilt : camera.tilt;
        double bearing = position.bearing >= 0 ? position.bearing % 360 : camera.bearing;
        camera = new CameraPosition(new LatLng(clampLatitude(target.latitude), target.longitude), zoom, tilt, bearing,
                position.padding != null ? position.padding : camera.padding);
    }

    int viewWidth() {
        return width > 0 ? width : DEFAULT_SIZE_PX;
    }

    int viewHeight() {
        return height > 0 ? height : DEFAULT_SIZE_PX;
    }

    public PointF pixelForLatLng(LatLng latLng) {
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = (mercatorX(latLng.longitude) - mercatorX(camera.target.longitude)) * scale + viewWidth() / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * scale + viewHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    LatLng latLngForPixel(PointF pixel) {
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude) + (pixel.x - viewWidth() / 2.0) / scale;
        double y = mercatorY(camera.target.latitude) + (pixel.y - viewHeight() / 2.0) / scale;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    LatLngBounds visibleBounds() {
        LatLng northWest = latLngForPixel(new PointF(0, 0));
        LatLng southEast = latLngForPixel(new PointF(viewWidth(), viewHeight()));
        return new LatLngBounds(northWest.latitude, southEast.longitude, southEast.latitude, northWest.longitude);
    }

    /** The camera that fits the bounds into the view less the padding (left, top, right, bottom), centred on them. */
    public CameraPosition cameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double tilt) {
        double spanX = Math.abs(mercatorX(bounds.longitudeEast) - mercatorX(bounds.longitudeWest));
        double spanY = Math.abs(mercatorY(bounds.latitudeSouth) - mercatorY(bounds.latitudeNorth));
        double availableWidth = Math.max(1, viewWidth() - padding[0] - padding[2]);
        double availableHeight = Math.max(1, viewHeight() - padding[1] - padding[3]);
        double scale = Math.min(spanX > 0 ? availableWidth / spanX : Double.MAX_VALUE,
                spanY > 0 ? availableHeight / spanY : Double.MAX_VALUE);
        double zoom = Math.max(0, Math.min(MAX_ZOOM, Math.log(scale / TILE_SIZE) / Math.log(2)));
        double centerX = (mercatorX(bounds.longitudeEast) + mercatorX(bounds.longitudeWest)) / 2;
        double centerY = (mercatorY(bounds.latitudeNorth) + mercatorY(bounds.latitudeSouth)) / 2;
        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY)))), centerX * 360.0 - 180.0);
        return new CameraPosition(center, zoom, tilt, bearing, null);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(clampLatitude(latitude)));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double clampLatitude(double latitude) {
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
    }

    // ---- queries

    /** Features at the point in the given layers (all layers when null), top layer first. The filter is not applied. */
    public List<Feature> queryRenderedFeatures(PointF point, String[] layerIds, f.e.d.c0.a.a filter) {
        List<Feature> result = new ArrayList<>();
        for (int index = layers.size() - 1; index >= 0; index--) {
            Layer layer = layers.get(index);
            if (layerIds != null && !contains(layerIds, layer.a())) {
                continue;
            }
            if (layer == waterLayer) {
                LatLng latLng = latLngForPixel(point);
                if (!WorldMap.isLand(latLng)) {
                    Feature water = Feature.fromGeometry(Point.fromLngLat(latLng.longitude, latLng.latitude));
                    water.addStringProperty("class", "water");
                    result.add(water);
                }
            } else if (layer instanceof SymbolLayer) {
                Source source = sources.get(((SymbolLayer) layer).getSourceId());
                if (source instanceof GeoJsonSource) {
                    List<Feature> features = ((GeoJsonSource) source).querySourceFeatures(null);
                    for (int i = features.size() - 1; i >= 0; i--) {
                        Feature feature = features.get(i);
                        if (isNear(feature.geometry(), point)) {
                            result.add(feature);
                        }
                    }
                }
            }
        }
        return result;
    }

    private boolean isNear(Geometry geometry, PointF point) {
        if (!(geometry instanceof Point)) {
            return false;
        }
        Point position = (Point) geometry;
        PointF pixel = pixelForLatLng(new LatLng(position.latitude(), position.longitude()));
        return Math.hypot(pixel.x - point.x, pixel.y - point.y) <= TOUCH_RADIUS_PX;
    }

    private static boolean contains(String[] ids, String id) {
        for (String candidate : ids) {
            if (candidate.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
