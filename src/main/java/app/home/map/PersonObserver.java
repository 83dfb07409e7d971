/*
 * Applies a change of selected person to the map helper. When the selected id changes, the
 * previous and new ids are refreshed and the user symbol is redrawn; all items are then refreshed
 * and the user symbol updated again. For a non-null person the camera then zooms to the device
 * location or else the stored last location when the person is the current user, and otherwise to
 * that person's entry in locationsById. A null person clears the selection and never zooms.
 */
package app.home.map;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lordevel.iqnautics_android.data.models.Person;
import com.lordevel.iqnautics_android.data.models.User;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PersonObserver<T> implements Observer<T> {
    public final MapBoxHelper $viewModel;

    public PersonObserver(MapBoxHelper mapBoxHelper) {
        this.$viewModel = mapBoxHelper;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        Person person = (Person) t;
        if (person != null) {
            // Runs before the selection is stored, so onPersonSelected still sees the previous
            // selectedItemId.
            this.$viewModel.onPersonSelected();
        }
        MapBoxHelper mapBoxHelper = this.$viewModel;
        String personId = person != null ? person.getPersonId() : null;
        if (!Intrinsics.areEqual(mapBoxHelper.selectedItemId, personId)) {
            String previousId = mapBoxHelper.selectedItemId;
            mapBoxHelper.selectedItemId = personId;
            // Both ids are refreshed so the old and new items are redrawn; either may be null when
            // nothing was or is now selected.
            mapBoxHelper.refreshForId(previousId);
            mapBoxHelper.refreshForId(personId);
            mapBoxHelper.createOrUpdateUserSymbol(mapBoxHelper.lastLocation);
        }
        this.$viewModel.refreshAllItems();
        MapBoxHelper mapBoxHelper2 = this.$viewModel;
        mapBoxHelper2.createOrUpdateUserSymbol(mapBoxHelper2.lastLocation);
        if (person != null) {
            LatLng latLng;
            User user = this.$viewModel.currentUser;
            // selectedItemId already equals this person's id here, so this tests whether the
            // current user picked themselves.
            if (user != null && Intrinsics.areEqual(user.getId(), this.$viewModel.selectedItemId)) {
                // The current user is selected: prefer the device location, then the last known one
                f.e.d.x.v_2 mapboxMap = this.$viewModel.mapboxMap;
                if (mapboxMap != null) {
                    f.e.d.v.j trackingSettings = mapboxMap.j;
                    if (trackingSettings != null) {
                        trackingSettings.c();
                        // If the map, its j, or its location n is missing, the code falls back to
                        // lastLocation; no location there means no zoom.
                        Location deviceLocation = trackingSettings.n;
                        if (deviceLocation != null) {
                            MapBoxHelper.zoomToPoint(this.$viewModel, new LatLng(deviceLocation));
                            return;
                        }
                    }
                }
                com.lordevel.iqnautics_android.data.models.Location lastLocation = this.$viewModel.lastLocation;
                if (lastLocation == null) {
                    return;
                }
                latLng = lastLocation.getLatLng();
                if (latLng == null) {
                    return;
                }
            } else {
                MapBoxHelper mapBoxHelper3 = this.$viewModel;
                com.lordevel.iqnautics_android.data.models.Location location = mapBoxHelper3.locationsById.get(mapBoxHelper3.selectedItemId);
                // Other people are zoomed to only when locationsById holds an entry with a LatLng
                // for their id.
                if ((location != null ? location.getLatLng() : null) == null) {
                    return;
                }
                MapBoxHelper mapBoxHelper4 = this.$viewModel;
                com.lordevel.iqnautics_android.data.models.Location location2 = mapBoxHelper4.locationsById.get(mapBoxHelper4.selectedItemId);
                if (location2 == null) {
                    return;
                }
                latLng = location2.getLatLng();
                if (latLng == null) {
                    return;
                }
            }
            MapBoxHelper.zoomToPoint(this.$viewModel, latLng);
        }
    }
}
