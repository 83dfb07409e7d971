// Stand-in for the Mapbox annotation plugin's SymbolOptions: what a new symbol gets (geometry, icon image and the
// app's annotation id). The app's Java uses it as f.e.d.a0.a.m.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;

public class SymbolOptions {
    private Point geometry;
    private String iconImage;
    private String annotationId;

    public SymbolOptions withGeometry(Point geometry) {
        this.geometry = geometry;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public void setAnnotationId(String annotationId) {
        this.annotationId = annotationId;
    }

    public Point getGeometry() {
        return geometry;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getAnnotationId() {
        return annotationId;
    }
}
