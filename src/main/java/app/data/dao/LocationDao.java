/*
 * Declares the location operations: delete, LiveData observation and direct lookup by id, plus an
 * insert and a per-user delete that take a continuation argument and return Object.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Location;

public abstract class LocationDao {
    public abstract void deleteLocation(String id);

    public abstract LiveData<Location> observeLocation(String id);

    public abstract Location getLocation(String id);

    public abstract Object insert(Location location, b0.o.d<? super b0.l> continuation);

    /** Deletes the stored locations of everyone but the given user. */
    public abstract Object deleteForUser(String userId, b0.o.d<? super b0.l> continuation);
}
