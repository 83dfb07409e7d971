// Stand-in for the Mapbox map SDK's Layer (a = getId, b = setProperties under their shrunk names). The placeholder
// map draws no layers, so properties and filters are accepted and not applied; layers matter for their id, source
// and order (see NativeMapView.queryRenderedFeatures).
package com.mapbox.mapboxsdk.style.layers;

public abstract class Layer {
    private final String id;

    protected Layer(String id) {
        this.id = id;
    }

    /** getId */
    public String a() {
        return id;
    }

    /** setProperties */
    public void b(f.e.d.c0.b.d<?>... properties) {
    }

    public void nativeSetFilter(Object[] filter) {
    }
}
