/*
 * Turns each delivered list of other boats into GeoJSON point features for the map. The helper's
 * features list is emptied and refilled, one feature per boat with icon, cluster icon, rotation
 * and id properties. The whole list is then handed to the style's OTHER_BOATS_SOURCE_ID source. A
 * null or empty list leaves both the features and the map as they were.
 */
package app.home.map;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.lordevel.iqnautics_android.data.models.OtherBoat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OtherBoatsObserver<T> implements Observer<T> {
    public final MapBoxHelper $viewModel;

    public OtherBoatsObserver(MapBoxHelper mapBoxHelper) {
        this.$viewModel = mapBoxHelper;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        ArrayList arrayList = (ArrayList) t;
        // The flag is 0 only for a non-null, non-empty list.
        if ((arrayList != null && !arrayList.isEmpty() ? 0 : 1) == 0) {
            // The list is refilled even when the map, style or source is missing; it is then
            // simply not pushed.
            this.$viewModel.features.clear();
            for (OtherBoat otherBoat : (ArrayList<OtherBoat>) arrayList) {
                // Headings from 90 to 360 lose 90, so 135 becomes 45. Headings from 0 to 89.99
                // gain 270, so 30 becomes 300. Negatives, values over 360, and values such as
                // 89.995 become 0. The boat object itself keeps its heading, so a list delivered
                // again is shifted the same way.
                Float orientation = otherBoat.getOrientation();
                if (orientation != null) {
                    float floatValue = orientation.floatValue();
                    // Shift the heading by 90 degrees into the icon's frame; anything else becomes 0
                    orientation = ((floatValue >= 90.0f && floatValue <= 360.0f) ? Float.valueOf(floatValue - 90.0f) : (floatValue >= 0.0f && floatValue <= 89.99f) ? Float.valueOf(360.0f - (90.0f - orientation.floatValue())) : Float.valueOf(0.0f));
                }
                // A missing longitude or latitude falls back to 0.0, placing that boat at 0,0.
                Feature feature = Feature.fromGeometry(Point.fromLngLat(otherBoat.getLongitude() != null ? otherBoat.getLongitude().doubleValue() : 0.0d, otherBoat.getLatitude() != null ? otherBoat.getLatitude().doubleValue() : 0.0d));
                Float orientation2 = orientation;
                // Wraps the angle into the range 0 up to 360; the shifted values above already lie
                // there, so e.g. 300 stays 300, and a null heading gives 0.
                double rotation = ((((orientation2 != null ? orientation2.floatValue() : 0.0d) - 0.0d) % 360.0d + 360.0d) % 360.0d) + 0.0d;
                Log.d("BOAT_ORIENTATION", "Boat Speed: " + otherBoat.getSpeed());
                String speed = otherBoat.getSpeed();
                // Only a null speed or the exact strings "0" and "0.0" pick the idle icon; "0.00"
                // or "5.2" picks the moving icon.
                feature.addStringProperty("OTHER_BOATS_ICON_PROPERTY", speed != null && !Intrinsics.areEqual(speed, "0.0") && !Intrinsics.areEqual(speed, "0") && !Intrinsics.areEqual(speed, "0") && !Intrinsics.areEqual(speed, "0.0") ? "ORANGE_BOAT_MOVING_ICON_ID" : "ORANGE_BOAT_IDLE_ICON_ID");
                feature.addStringProperty("CLUSTER_ICON_PROPERTY", "CLUSTER_ICON_ID");
                feature.addNumberProperty("OTHER_BOATS_ICON_ROTATION_PROPERTY", rotation);
                feature.addStringProperty("OTHER_BOAT_ID", otherBoat.getOtherBoatId());
                this.$viewModel.features.add(feature);
            }
            f.e.d.x.v_2 mapboxMap = this.$viewModel.mapboxMap;
            if (mapboxMap != null) {
                f.e.d.x.e0_2 style = mapboxMap.e();
                if (style != null) {
                    // The source lookup is cast to GeoJsonSource, so a different source type under
                    // this id fails the cast.
                    GeoJsonSource geoJsonSource = (GeoJsonSource) style.h("OTHER_BOATS_SOURCE_ID");
                    if (geoJsonSource != null) {
                        geoJsonSource.b(FeatureCollection.fromFeatures(this.$viewModel.features));
                    }
                }
            }
        }
    }
}
