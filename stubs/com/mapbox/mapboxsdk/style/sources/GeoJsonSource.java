// Stand-in for the Mapbox map SDK's GeoJsonSource: keeps its features in memory (b is setGeoJson under its shrunk
// name). The options (e.g. clustering) are not applied: the stand-in never clusters.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private FeatureCollection featureCollection;

    public GeoJsonSource(String id) {
        this(id, null);
    }

    public GeoJsonSource(String id, f.e.d.c0.c.a options) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.featureCollection = featureCollection;
    }

    /** setGeoJson */
    public void b(FeatureCollection featureCollection) {
        setGeoJson(featureCollection);
    }

    /** The source's features (the filter is not applied). */
    public List<Feature> querySourceFeatures(f.e.d.c0.a.a filter) {
        if (featureCollection == null || featureCollection.features() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(featureCollection.features());
    }
}
