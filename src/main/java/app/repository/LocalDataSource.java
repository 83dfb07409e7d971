/*
 * Bundles the user, map-location and location DAOs into one object, and its public fields expose
 * them as given.
 */
package app.repository;

import app.data.dao.LocationDao;
import app.data.dao.MapLocationDao;
import app.data.dao.UserDao;

public final class LocalDataSource {
    public final UserDao userDao;
    public final MapLocationDao mapLocationDao;
    public final LocationDao locationsDao;

    /**
     * Each DAO is passed to b0.r.c.h.g with its parameter name before any field is set.
     */
    public LocalDataSource(UserDao userDao, MapLocationDao mapLocationDao, LocationDao locationsDao) {
        b0.r.c.h.g(userDao, "userDao");
        b0.r.c.h.g(mapLocationDao, "mapLocationDao");
        b0.r.c.h.g(locationsDao, "locationsDao");
        this.userDao = userDao;
        this.mapLocationDao = mapLocationDao;
        this.locationsDao = locationsDao;
    }
}
