// Stand-in for the Mapbox annotation plugin's Symbol: a point icon on the map. The app's Java uses it as
// f.e.d.a0.a.j. getAnnotationId is the id the app gives the symbol (SymbolOptions.setAnnotationId), the app's own
// map-item id, which it stores with the symbol.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol extends f.e.d.a0.a.a {
    private Point geometry;
    private final String iconImage;
    private final String annotationId;

    protected Symbol(long id, Point geometry, String iconImage, String annotationId) {
        super(id);
        this.geometry = geometry;
        this.iconImage = iconImage;
        this.annotationId = annotationId;
    }

    public Point getGeometry() {
        return geometry;
    }

    /** Takes effect on the map with SymbolManager.update. */
    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public LatLng getLatLng() {
        return new LatLng(geometry.latitude(), geometry.longitude());
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getAnnotationId() {
        return annotationId;
    }
}
