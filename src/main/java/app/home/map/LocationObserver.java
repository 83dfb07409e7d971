/*
 * Stores every emitted Location in the helper's lastLocation, including null. Only a non-null
 * location creates or updates the user's symbol, so a null clears the stored value and leaves the
 * symbol alone.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Location;

public final class LocationObserver<T> implements Observer<T> {
    public final MapBoxHelper helper;

    public LocationObserver(MapBoxHelper mapBoxHelper) {
        this.helper = mapBoxHelper;
    }

    @Override
    public final void onChanged(T t) {
        Location location = (Location) t;
        MapBoxHelper mapBoxHelper = this.helper;
        mapBoxHelper.lastLocation = location;
        if (location != null) {
            mapBoxHelper.createOrUpdateUserSymbol(location);
        }
    }
}
