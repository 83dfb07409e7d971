/*
 * Once a map style has loaded, a(style) builds the boat overlays through the helper's map. It adds
 * a clustered GeoJSON source and a separate selector source, then one layer for single boats,
 * seven cluster layers split by point count, a count-label layer and a selector layer. It then
 * creates the helper's symbol manager, sets overlap, upright and rotation properties on it,
 * registers five icon images by name, routes symbol clicks to the helper's listener and activates
 * the location component. Each style step fetches helper.mapboxMap and its style again, so each
 * step is skipped by itself when either is null.
 */
package app.home.map;

import android.graphics.drawable.Drawable;

import com.iqnautics.app.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.lordevel.iqnautics_android.data.models.MapItem;
import com.lordevel.iqnautics_android.data.models.User;

import java.util.HashMap;
import java.util.Iterator;

public final class MapStyleLoader implements f.e.d.x.e0_2.c {
    public final MapBoxHelper helper;
    /**
     * Only used to build the symbol manager; every other step goes through helper.mapboxMap
     * instead.
     */
    public final f.e.d.x.v_2 map;

    public MapStyleLoader(MapBoxHelper helper, f.e.d.x.v_2 map) {
        this.helper = helper;
        this.map = map;
    }

    @Override // f.e.d.x.e0_2.c
    public final void a(f.e.d.x.e0_2 style) {
        b0.r.c.h.g(style, "style");
        MapBoxHelper helper = this.helper;
        // Points within a cluster radius of 25 merge into clusters up to zoom 13; above that zoom
        // each boat stays its own feature.
        f.e.d.x.v_2 mapForSource = helper.mapboxMap;
        if (mapForSource != null) {
            f.e.d.x.e0_2 mapStyle = mapForSource.e();
            if (mapStyle != null) {
                f.e.d.c0.c.a options = new f.e.d.c0.c.a();
                options.put("cluster", Boolean.TRUE);
                options.put("clusterMaxZoom", 13);
                options.put("clusterRadius", 25);
                mapStyle.e(new GeoJsonSource("OTHER_BOATS_SOURCE_ID", options));
            }
        }
        // Built with no options, so this source is not clustered; only the selector layer reads
        // it.
        f.e.d.x.v_2 mapForSelectorSource = helper.mapboxMap;
        if (mapForSelectorSource != null) {
            f.e.d.x.e0_2 mapStyle = mapForSelectorSource.e();
            if (mapStyle != null) {
                mapStyle.e(new GeoJsonSource("OTHER_BOATS_SELECTOR_SOURCE_ID"));
            }
        }
        // lower bounds of the cluster size ranges, one cluster layer per range
        int[] thresholds = {20000, 5000, 1000, 100, 30, 15, 1};
        Layer boatsLayer = new SymbolLayer("UNCLUSTERED_BOATS_LAYER_ID", "OTHER_BOATS_SOURCE_ID");
        boatsLayer.b(f.e.d.c0.b.c.b(f.e.d.c0.a.a.b("OTHER_BOATS_ICON_PROPERTY")), f.e.d.c0.b.c.e(0.23F),
                f.e.d.c0.b.c.d("map"), f.e.d.c0.b.c.c(f.e.d.c0.a.a.b("OTHER_BOATS_ICON_ROTATION_PROPERTY")),
                f.e.d.c0.b.c.a(Boolean.TRUE));
        b0.r.c.h.c(boatsLayer, "SymbolLayer(\n           \u2026owOverlap(true)\n        )");
        // Looks for the first style layer whose a() equals "com.mapbox.annotations.points". If
        // iteration runs out without a match, next is set to null, so annotationsLayer is null, as
        // it is when the map, style or layer list is missing.
        f.e.d.x.v_2 mapForLayerLookup = helper.mapboxMap;
        Layer annotationsLayer;
        if (mapForLayerLookup != null) {
            f.e.d.x.e0_2 mapStyle = mapForLayerLookup.e();
            if (mapStyle != null) {
                mapStyle.j("getLayers");
                Iterable layers = ((NativeMapView) mapStyle.a_4).s();
                if (layers != null) {
                    Iterator iterator = layers.iterator();
                    Object next;
                    Layer candidate;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        candidate = (Layer) next;
                        b0.r.c.h.c(candidate, "it");
                    } while (!b0.r.c.h.b(candidate.a(), "com.mapbox.annotations.points"));
                    annotationsLayer = (Layer) next;
                } else {
                    annotationsLayer = null;
                }
            } else {
                annotationsLayer = null;
            }
        } else {
            annotationsLayer = null;
        }
        // keep the boats below the annotation symbols when those are present
        f.e.d.x.v_2 mapForBoatsLayer = helper.mapboxMap;
        if (annotationsLayer != null) {
            if (mapForBoatsLayer != null) {
                f.e.d.x.e0_2 mapStyle = mapForBoatsLayer.e();
                if (mapStyle != null) {
                    mapStyle.d(boatsLayer, "com.mapbox.annotations.points");
                }
            }
        } else if (mapForBoatsLayer != null) {
            f.e.d.x.e0_2 mapStyle = mapForBoatsLayer.e();
            if (mapStyle != null) {
                mapStyle.c(boatsLayer);
            }
        }
        // One layer per entry of thresholds, so the bound 7 has to match thresholds.length.
        for (int i = 0; i < 7; i++) {
            String layerId = "OTHER_BOATS_CLUSTER_LAYER_ID_" + i;
            Layer clusterLayer = new SymbolLayer(layerId, "OTHER_BOATS_SOURCE_ID");
            clusterLayer.b(new f.e.d.c0.b.a<>("icon-image", "CLUSTER_ICON_ID"), f.e.d.c0.b.c.e(0.48F),
                    f.e.d.c0.b.c.a(Boolean.TRUE));
            b0.r.c.h.c(clusterLayer, "SymbolLayer(OTHER_BOATS_\u2026ue)\n                    )");
            // point_count is converted to a number before each comparison.
            f.e.d.c0.a.a pointCount = new f.e.d.c0.a.a("to-number",
                    new f.e.d.c0.a.a[]{f.e.d.c0.a.a.b("point_count")});
            f.e.d.c0.a.a filter;
            // Layer 0 has no upper bound, and every other layer i matches counts in
            // [thresholds[i], thresholds[i-1]). A cluster of 42 points fails the upper bounds of
            // layers 1 to 3 and matches layer 4, since 30 <= 42 < 100. The "has point_count" term
            // keeps single boats out of every cluster layer.
            if (i == 0) {
                filter = new f.e.d.c0.a.a("all", new f.e.d.c0.a.a[]{
                        new f.e.d.c0.a.a("has", new f.e.d.c0.a.a[]{new f.e.d.c0.a.a.a_2("point_count")}),
                        new f.e.d.c0.a.a(">=", new f.e.d.c0.a.a[]{pointCount,
                                new f.e.d.c0.a.a.a_2(Integer.valueOf(thresholds[i]))})});
            } else {
                filter = new f.e.d.c0.a.a("all", new f.e.d.c0.a.a[]{
                        new f.e.d.c0.a.a("has", new f.e.d.c0.a.a[]{new f.e.d.c0.a.a.a_2("point_count")}),
                        new f.e.d.c0.a.a(">=", new f.e.d.c0.a.a[]{pointCount,
                                new f.e.d.c0.a.a.a_2(Integer.valueOf(thresholds[i]))}),
                        new f.e.d.c0.a.a("<", new f.e.d.c0.a.a[]{pointCount,
                                new f.e.d.c0.a.a.a_2(Integer.valueOf(thresholds[i - 1]))})});
            }
            f.e.d.d0.a.q("Mbgl-Layer");
            clusterLayer.nativeSetFilter(filter.f());
            f.e.d.x.v_2 mapForClusterLayer = helper.mapboxMap;
            if (mapForClusterLayer != null) {
                f.e.d.x.e0_2 mapStyle = mapForClusterLayer.e();
                if (mapStyle != null) {
                    mapStyle.c(clusterLayer);
                }
            }
        }
        // Has no filter and labels every feature with its point_count converted to a string, drawn
        // on top of the cluster icons added before it.
        Layer countLayer = new SymbolLayer("POINT_COUNT_LAYER_ID", "OTHER_BOATS_SOURCE_ID");
        f.e.d.c0.b.d[] properties = new f.e.d.c0.b.d[7];
        properties[0] = new f.e.d.c0.b.a<>("text-field",
                new f.e.d.c0.a.a("to-string", new f.e.d.c0.a.a[]{f.e.d.c0.a.a.b("point_count")}));
        properties[1] = new f.e.d.c0.b.a<>("text-size", 13.0F);
        properties[2] = new f.e.d.c0.b.b<>("text-color", f.e.d.d0.a.w(-1));
        properties[3] = new f.e.d.c0.b.a<>("text-font", new String[]{"Roboto Medium", "Arial Unicode MS Regular"});
        properties[4] = new f.e.d.c0.b.a<>("text-offset", new Float[]{0.0F, 0.1F});
        properties[5] = new f.e.d.c0.b.a<>("text-ignore-placement", Boolean.TRUE);
        properties[6] = new f.e.d.c0.b.a<>("text-allow-overlap", Boolean.TRUE);
        countLayer.b(properties);
        b0.r.c.h.c(countLayer, "SymbolLayer(POINT_COUNT_\u2026erlap(true)\n            )");
        f.e.d.x.v_2 mapForCountLayer = helper.mapboxMap;
        if (mapForCountLayer != null) {
            f.e.d.x.e0_2 mapStyle = mapForCountLayer.e();
            if (mapStyle != null) {
                mapStyle.c(countLayer);
            }
        }
        // Reads only the selector source and is placed by naming UNCLUSTERED_BOATS_LAYER_ID, so
        // that layer must already have been added.
        Layer selectorLayer = new SymbolLayer("SELECTOR_LAYER_ID", "OTHER_BOATS_SELECTOR_SOURCE_ID");
        selectorLayer.b(new f.e.d.c0.b.a<>("icon-image", "SELECTOR_ICON_ID"), f.e.d.c0.b.c.e(0.9F),
                f.e.d.c0.b.c.a(Boolean.TRUE));
        b0.r.c.h.c(selectorLayer, "SymbolLayer(SELECTOR_LAY\u2026erlap(true)\n            )");
        f.e.d.x.v_2 mapForSelectorLayer = helper.mapboxMap;
        if (mapForSelectorLayer != null) {
            f.e.d.x.e0_2 mapStyle = mapForSelectorLayer.e();
            if (mapStyle != null) {
                mapStyle.d(selectorLayer, "UNCLUSTERED_BOATS_LAYER_ID");
            }
        }
        MapView mapView = helper.mapView;
        f.e.d.x.v_2 map = this.map;
        // Built from this.map and the style passed into this callback, and onSymbolManagerCreated
        // runs before any property is set on the manager.
        helper.symbolManager = new f.e.d.a0.a.l(mapView, map, style);
        helper.onSymbolManagerCreated();
        f.e.d.a0.a.b iconOverlapManager = helper.symbolManager;
        // Each property is put in the manager's d map under its style key and also passed to its k
        // layer; the next two blocks repeat this pattern for text overlap and keep-upright.
        if (iconOverlapManager != null) {
            f.e.d.c0.b.d<Boolean> iconAllowOverlap = f.e.d.c0.b.c.a(Boolean.TRUE);
            iconOverlapManager.d.put("icon-allow-overlap", iconAllowOverlap);
            ((SymbolLayer) iconOverlapManager.k).b(iconAllowOverlap);
        }
        f.e.d.a0.a.b textOverlapManager = helper.symbolManager;
        if (textOverlapManager != null) {
            f.e.d.c0.b.a textAllowOverlap = new f.e.d.c0.b.a<>("text-allow-overlap", Boolean.TRUE);
            textOverlapManager.d.put("text-allow-overlap", textAllowOverlap);
            ((SymbolLayer) textOverlapManager.k).b(textAllowOverlap);
        }
        f.e.d.a0.a.b uprightManager = helper.symbolManager;
        if (uprightManager != null) {
            f.e.d.c0.b.a iconKeepUpright = new f.e.d.c0.b.a<>("icon-keep-upright", Boolean.TRUE);
            uprightManager.d.put("icon-keep-upright", iconKeepUpright);
            ((SymbolLayer) uprightManager.k).b(iconKeepUpright);
        }
        f.e.d.x.v_2 mapForLocationPin = helper.mapboxMap;
        if (mapForLocationPin != null) {
            f.e.d.x.e0_2 mapStyle = mapForLocationPin.e();
            if (mapStyle != null) {
                // The registered names must match what the layers reference: CLUSTER_ICON_ID for
                // the cluster layers and SELECTOR_ICON_ID for the selector layer. A missing
                // drawable reaches throw null, a NullPointerException, instead of skipping the
                // icon.
                Drawable drawable = y.i.f.a.e(helper.activity, R.drawable.ic_map_location);
                if (drawable == null) {
                    b0.r.c.h.l();
                    throw null;
                }
                mapStyle.b("LOCATION_PIN", drawable);
            }
        }
        f.e.d.x.v_2 mapForSelectorIcon = helper.mapboxMap;
        if (mapForSelectorIcon != null) {
            f.e.d.x.e0_2 mapStyle = mapForSelectorIcon.e();
            if (mapStyle != null) {
                Drawable drawable = y.i.f.a.e(helper.activity, R.drawable.ic_selector);
                if (drawable == null) {
                    b0.r.c.h.l();
                    throw null;
                }
                mapStyle.b("SELECTOR_ICON_ID", drawable);
            }
        }
        f.e.d.x.v_2 mapForClusterIcon = helper.mapboxMap;
        if (mapForClusterIcon != null) {
            f.e.d.x.e0_2 mapStyle = mapForClusterIcon.e();
            if (mapStyle != null) {
                Drawable drawable = y.i.f.a.e(helper.activity, R.drawable.ic_cluster);
                if (drawable == null) {
                    b0.r.c.h.l();
                    throw null;
                }
                mapStyle.b("CLUSTER_ICON_ID", drawable);
            }
        }
        // The two orange boat icons follow the same pattern, and a null drawable throws here as
        // well.
        f.e.d.x.v_2 mapForMovingBoatIcon = helper.mapboxMap;
        if (mapForMovingBoatIcon != null) {
            f.e.d.x.e0_2 mapStyle = mapForMovingBoatIcon.e();
            if (mapStyle != null) {
                Drawable drawable = y.i.f.a.e(helper.activity, R.drawable.ic_boat_orange_moving);
                if (drawable == null) {
                    b0.r.c.h.l();
                    throw null;
                }
                mapStyle.b("ORANGE_BOAT_MOVING_ICON_ID", drawable);
            }
        }
        f.e.d.x.v_2 mapForIdleBoatIcon = helper.mapboxMap;
        if (mapForIdleBoatIcon != null) {
            f.e.d.x.e0_2 mapStyle = mapForIdleBoatIcon.e();
            if (mapStyle != null) {
                Drawable drawable = y.i.f.a.e(helper.activity, R.drawable.ic_boat_orange_stationary);
                if (drawable == null) {
                    b0.r.c.h.l();
                    throw null;
                }
                mapStyle.b("ORANGE_BOAT_IDLE_ICON_ID", drawable);
            }
        }
        // Rotation alignment is set last, with the same put-and-apply pattern as the overlap
        // properties.
        f.e.d.a0.a.b rotationManager = helper.symbolManager;
        if (rotationManager != null) {
            f.e.d.c0.b.d<String> iconRotationAlignment = f.e.d.c0.b.c.d("map");
            rotationManager.d.put("icon-rotation-alignment", iconRotationAlignment);
            ((SymbolLayer) rotationManager.k).b(iconRotationAlignment);
        }
        f.e.d.a0.a.b clickManager = helper.symbolManager;
        if (clickManager != null) {
            // forward symbol clicks to the listener with the matching map item
            f.e.d.a0.a.f_2 clickListener = new f.e.d.a0.a.f_2() {
                @Override
                public void a(f.e.d.a0.a.a annotation) {
                    // If the helper has no listener, the click is dropped. If itemsById has no
                    // entry for the key W gives for the symbol, HashMap.get returns null and
                    // onMapItemSelected receives null.
                    f.e.d.a0.a.j symbol = (f.e.d.a0.a.j) annotation;
                    MapBoxHelper owner = MapStyleLoader.this.helper;
                    MapCallbacks listener = owner.listener;
                    if (listener != null) {
                        HashMap<String, MapItem> mapItems = owner.itemsById;
                        b0.r.c.h.c(symbol, "symbol");
                        listener.onMapItemSelected(mapItems.get(f.e.d.d0.a.W(symbol)));
                    }
                }
            };
            // The listener is added to the manager's h collection, so listeners added earlier stay
            // in place.
            clickManager.h.add(clickListener);
        }
        // Runs only after every layer and icon is set up. The user update is posted to the UI
        // thread only when currentUser is non-null.
        this.helper.activateLocationComponent();
        MapBoxHelper userHelper = this.helper;
        User user = userHelper.currentUser;
        if (user != null) {
            userHelper.activity.runOnUiThread(new LocationComponentUpdater(userHelper, user));
        }
    }
}
