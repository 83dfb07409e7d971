// Stand-in for the Mapbox annotation plugin's SymbolManager (real-named members the app's Kotlin calls; the manager
// the app makes is f.e.d.a0.a.l). Its symbols live on the style in the layer "mapbox-android-symbol-layer-<n>"
// over the source "mapbox-android-symbol-source-<n>".
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import f.e.d.x.e0_2;
import f.e.d.x.v_2;

public class SymbolManager extends f.e.d.a0.a.b {
    private static int count;

    protected SymbolManager(v_2 map, e0_2 style) {
        this(map, style, ++count);
    }

    private SymbolManager(v_2 map, e0_2 style, int number) {
        super(map, style, new SymbolLayer("mapbox-android-symbol-layer-" + number, "mapbox-android-symbol-source-" + number),
                new GeoJsonSource("mapbox-android-symbol-source-" + number));
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return b;
    }

    public Symbol create(SymbolOptions options) {
        return (Symbol) a(options);
    }

    @Override
    public void update(Symbol symbol) {
        super.update(symbol);
    }

    @Override
    public void delete(Symbol symbol) {
        super.delete(symbol);
    }
}
