package app.data.dao;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Location;

/**
 * Every method takes a location id. observeLocation wraps its result in LiveData, while
 * getLocation returns it directly.
 */
public abstract class LocationDao {
    public abstract void deleteLocation(String id);

    public abstract LiveData<Location> observeLocation(String id);

    public abstract Location getLocation(String id);
}
