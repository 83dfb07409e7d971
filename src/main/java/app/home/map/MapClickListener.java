/*
 * Handles map clicks by trying to select another boat at the clicked point. It first clears the
 * selector source and reports no selection. It then converts the click to a screen pixel, queries
 * the unclustered boats layer there and matches a single hit to an OtherBoat in the view model by
 * id. The boat is reported and marked only when the click is farther than 11% of the viewport
 * width from the user (or the north-west corner) and from every visible symbol. Every path returns
 * false.
 */
package app.home.map;

import android.graphics.PointF;

import androidx.collection.LongSparseArray;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.data.models.OtherBoat;
import f.e.d.a0.a.b;
import f.e.d.a0.a.j;
import f.e.d.x.c0_2;
import f.e.d.x.e0_2;
import f.e.d.x.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MapClickListener implements v_2.k {
    public final MapBoxHelper $controller;

    public MapClickListener(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public final boolean a(LatLng clickedLatLng) {
        // Each click starts by emptying the selector source, so a previous marker disappears even
        // if this click selects nothing.
        v_2 mapboxMap = this.$controller.mapboxMap;
        if (mapboxMap != null) {
            e0_2 style = mapboxMap.e();
            if (style != null) {
                GeoJsonSource selectorSource = (GeoJsonSource) style.h("OTHER_BOATS_SELECTOR_SOURCE_ID");
                if (selectorSource != null) {
                    selectorSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
                }
            }
        }
        // Listeners hear a null selection before any boat is looked up. onOtherBoatSelected below
        // follows only on a successful match.
        MapCallbacks mapCallbacks = this.$controller.listener;
        if (mapCallbacks != null) {
            mapCallbacks.onMapItemSelected(null);
        }
        MapBoxHelper controller = this.$controller;
        v_2 projectionMap = controller.mapboxMap;
        c0_2 projection;
        PointF clickedPoint;
        if (projectionMap != null && (projection = projectionMap.c) != null) {
            // projection.a is cast to NativeMapView to turn the clicked LatLng into the screen
            // pixel that the feature query needs. Without a map or projection, no boat can be
            // found.
            clickedPoint = ((NativeMapView) projection.a).pixelForLatLng(clickedLatLng);
        } else {
            clickedPoint = null;
        }
        OtherBoat boat = null;
        if (clickedPoint != null) {
            v_2 queryMap = controller.mapboxMap;
            List<Feature> features;
            if (queryMap != null) {
                String[] layerIds = {"UNCLUSTERED_BOATS_LAYER_ID"};
                // Only the UNCLUSTERED_BOATS_LAYER_ID layer is queried, so features from other
                // layers at that pixel are ignored.
                features = ((NativeMapView) queryMap.a).queryRenderedFeatures(clickedPoint, layerIds, null);
            } else {
                features = null;
            }
            // A hit counts only when exactly one feature is returned, so two overlapping boats at
            // the pixel select nothing.
            if (features != null && !features.isEmpty() && features.size() == 1) {
                // The OTHER_BOAT_ID property is matched against otherBoats with Objects.equals,
                // taking the first equal entry. A null list or no match leaves boat null.
                String otherBoatId = features.get(0).getStringProperty("OTHER_BOAT_ID");
                ArrayList<OtherBoat> otherBoats = (ArrayList<OtherBoat>) controller.viewModel.otherBoats.d();
                if (otherBoats != null) {
                    for (OtherBoat candidate : otherBoats) {
                        if (Objects.equals(candidate.getOtherBoatId(), otherBoatId)) {
                            boat = candidate;
                            break;
                        }
                    }
                }
            }
        }
        if (boat == null) {
            return false;
        }
        v_2 northWestMap = this.$controller.mapboxMap;
        c0_2 northWestProjection;
        LatLngBounds northWestBounds;
        LatLng northWest;
        // Each corner is built from the LatLngBounds in b().i on the projection. If the map, the
        // projection or those bounds are null, the corner is null and the click ends below.
        if (northWestMap != null && (northWestProjection = northWestMap.c) != null && (northWestBounds = northWestProjection.b().i) != null) {
            double latitudeNorth = northWestBounds.latitudeNorth;
            double longitudeWest = northWestBounds.longitudeWest;
            northWest = new LatLng(latitudeNorth, longitudeWest);
        } else {
            northWest = null;
        }
        v_2 northEastMap = this.$controller.mapboxMap;
        c0_2 northEastProjection;
        LatLngBounds northEastBounds;
        LatLng northEast;
        if (northEastMap != null && (northEastProjection = northEastMap.c) != null && (northEastBounds = northEastProjection.b().i) != null) {
            double latitudeNorth = northEastBounds.latitudeNorth;
            double longitudeEast = northEastBounds.longitudeEast;
            northEast = new LatLng(latitudeNorth, longitudeEast);
        } else {
            northEast = null;
        }
        v_2 southWestMap = this.$controller.mapboxMap;
        c0_2 southWestProjection;
        LatLngBounds southWestBounds;
        LatLng southWest;
        if (southWestMap != null && (southWestProjection = southWestMap.c) != null && (southWestBounds = southWestProjection.b().i) != null) {
            double latitudeSouth = southWestBounds.latitudeSouth;
            double longitudeWest = southWestBounds.longitudeWest;
            southWest = new LatLng(latitudeSouth, longitudeWest);
        } else {
            southWest = null;
        }
        v_2 southEastMap = this.$controller.mapboxMap;
        c0_2 southEastProjection;
        LatLngBounds southEastBounds;
        LatLng southEast;
        if (southEastMap != null && (southEastProjection = southEastMap.c) != null && (southEastBounds = southEastProjection.b().i) != null) {
            double latitudeSouth = southEastBounds.latitudeSouth;
            double longitudeEast = southEastBounds.longitudeEast;
            southEast = new LatLng(latitudeSouth, longitudeEast);
        } else {
            southEast = null;
        }
        Location lastLocation = this.$controller.lastLocation;
        LatLng userLatLng;
        if (lastLocation != null) {
            userLatLng = lastLocation.getLatLng();
        } else {
            userLatLng = null;
        }
        // All four corners must exist; otherwise the method returns without selecting anything.
        if (northWest != null && northEast != null && southWest != null && southEast != null) {
            double viewportWidth = MapBoxHelper.distance(this.$controller, northWest, northEast);
            // Distance is measured from the user's last position when it is known, and from the
            // view's north-west corner otherwise.
            double clickDistance = userLatLng == null
                    ? MapBoxHelper.distance(this.$controller, northWest, clickedLatLng)
                    : MapBoxHelper.distance(this.$controller, userLatLng, clickedLatLng);
            // Example: a viewport width of 2000 in distance() units gives a threshold of 220. A
            // click 300 from the reference point then passes the check below, and one 200 away
            // does not.
            double threshold = viewportWidth * 0.11;
            // The boat is only selected when the click is far enough from the reference point
            if (clickDistance > threshold) {
                double west = northWest.longitude;
                double north = northWest.latitude;
                double east = southEast.longitude;
                double south = southEast.latitude;
                MapBoxHelper helper = this.$controller;
                ArrayList<j> symbols = new ArrayList<>();
                // Symbols are read from symbolManager.b. A null manager or an empty array leaves
                // the list empty, and the boat is then selected because no symbol can be near.
                b symbolManager = helper.symbolManager;
                LongSparseArray annotations;
                if (symbolManager != null) {
                    annotations = symbolManager.b;
                } else {
                    annotations = null;
                }
                if (annotations != null && annotations.size() > 0) {
                    int count = annotations.size();
                    for (int index = 0; index < count; index++) {
                        j symbol = (j) annotations.valueAt(index);
                        if (symbol != null) {
                            symbols.add(symbol);
                        }
                    }
                }
                ArrayList<j> visibleSymbols = new ArrayList<>();
                for (j symbol : symbols) {
                    LatLng symbolLatLng = symbol.b();
                    double symbolLongitude = symbolLatLng.longitude;
                    double symbolLatitude;
                    // A symbol is visible when its longitude lies between the west and east edges
                    // and its latitude between south and north, edges included.
                    if (symbolLongitude >= west && symbolLongitude <= east && (symbolLatitude = symbolLatLng.latitude) <= north
                            && symbolLatitude >= south) {
                        visibleSymbols.add(symbol);
                    }
                }
                // Any visible symbol within the threshold counts the click as near a symbol
                boolean nearSymbol = false;
                for (j symbol : visibleSymbols) {
                    LatLng symbolLatLng = symbol.b();
                    // The !(d > threshold) form also counts a NaN distance as near.
                    nearSymbol |= !(MapBoxHelper.distance(this.$controller, symbolLatLng, clickedLatLng) > threshold);
                }
                // Only a click that no visible symbol is close to reports the boat and draws its
                // marker.
                if (!nearSymbol) {
                    MapCallbacks callbacks = this.$controller.listener;
                    if (callbacks != null) {
                        callbacks.onOtherBoatSelected(boat);
                    }
                    v_2 selectorMap = this.$controller.mapboxMap;
                    if (selectorMap != null) {
                        e0_2 style = selectorMap.e();
                        if (style != null) {
                            GeoJsonSource selectorSource = (GeoJsonSource) style.h("OTHER_BOATS_SELECTOR_SOURCE_ID");
                            if (selectorSource != null) {
                                Feature[] selectedFeatures = new Feature[1];
                                Double boatLongitude = boat.getLongitude();
                                // The marker point is built longitude first. A null longitude or
                                // latitude on the boat falls back to 0.0.
                                double longitude = boatLongitude != null ? boatLongitude.doubleValue() : 0.0d;
                                Double boatLatitude = boat.getLatitude();
                                selectedFeatures[0] = Feature.fromGeometry(Point.fromLngLat(longitude,
                                        boatLatitude != null ? boatLatitude.doubleValue() : 0.0d));
                                ArrayList selectedList = f.e.d.d0.a.g(selectedFeatures);
                                selectorSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>(selectedList)));
                            }
                        }
                    }
                    // Selection happens as a side effect, and the click result is still false, as
                    // on every other path.
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
