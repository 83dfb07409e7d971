// Part of the Mapbox map SDK stand-in: the stand-in style's world map, a handful of land boxes (west, south, east,
// north in degrees). Everything outside them counts as water. Deliberately coarse: e.g. the Mediterranean, the
// Adriatic south of 45°N and the Gulf of Guinea are water; Switzerland, Madrid and central Australia are land.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class WorldMap {
    private static final double[][] LAND_BOXES = {
            {-168, 25, -52, 72},   // North America
            {-81, -56, -35, 12},   // South America
            {-9.5, 36, 3, 43.5},   // Iberia
            {-10, 45, 40, 71},     // Europe north of 45°N
            {-17, 5, 51, 31},      // Africa, north
            {9, -35, 51, 5},       // Africa, south
            {40, 30, 145, 75},     // Asia north of 30°N
            {68, 8, 90, 30},       // India
            {113, -39, 154, -11},  // Australia
            {-180, -90, 180, -63}, // Antarctica
    };
    private static final List<Polygon> LAND = new ArrayList<>();

    static {
        for (double[] box : LAND_BOXES) {
            LAND.add(Polygon.fromLngLats(Arrays.asList(Arrays.asList(
                    Point.fromLngLat(box[0], box[1]), Point.fromLngLat(box[2], box[1]),
                    Point.fromLngLat(box[2], box[3]), Point.fromLngLat(box[0], box[3]),
                    Point.fromLngLat(box[0], box[1])))));
        }
    }

    private WorldMap() {
    }

    static boolean isLand(LatLng latLng) {
        Point point = Point.fromLngLat(latLng.longitude, latLng.latitude);
        for (Polygon polygon : LAND) {
            if (TurfJoins.inside(point, polygon)) {
                return true;
            }
        }
        return false;
    }

    static FeatureCollection land() {
        List<Feature> features = new ArrayList<>();
        for (Polygon polygon : LAND) {
            Feature feature = Feature.fromGeometry(polygon);
            feature.addStringProperty("class", "land");
            features.add(feature);
        }
        return FeatureCollection.fromFeatures(features);
    }
}
