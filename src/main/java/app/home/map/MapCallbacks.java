/*
 * Callbacks from the map component to its host: selection of a MapItem or an OtherBoat, zoom
 * changes, follow toggling, loaded avatar bitmaps and User location changes. Every method returns
 * nothing.
 */
package app.home.map;

import android.graphics.Bitmap;

import com.lordevel.iqnautics_android.data.models.MapItem;
import com.lordevel.iqnautics_android.data.models.OtherBoat;
import com.lordevel.iqnautics_android.data.models.User;

public interface MapCallbacks {
    void onMapItemSelected(MapItem item);

    void onOtherBoatSelected(OtherBoat boat);

    void onZoomChanged(double zoom);

    void setFollowEnabled(boolean enabled);

    void onItemAvatarLoaded(Bitmap avatar);

    void onOwnUserLoaded(Bitmap avatar);

    void onLocationChanged(User user);
}
