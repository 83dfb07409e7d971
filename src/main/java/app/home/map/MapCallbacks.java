package app.home.map;

import com.lordevel.iqnautics_android.data.models.MapItem;
import com.lordevel.iqnautics_android.data.models.OtherBoat;

/**
 * Implemented by the map's host to receive selections, zoom and follow changes.
 */
public interface MapCallbacks {
    void onMapItemSelected(MapItem item);

    void onOtherBoatSelected(OtherBoat boat);

    void onZoomChanged(double zoom);

    void setFollowEnabled(boolean enabled);
}
