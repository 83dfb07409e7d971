/*
 * Performs one MapLocation insert for MapLocationDaoImpl.insert. call() brackets the adapter's
 * f(location) between db.c() and db.m(). db.h() in finally runs whether f succeeds or throws, and
 * m() is skipped when f throws.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.concurrent.Callable;

public class MapLocationInsertCallable implements Callable {
    public final MapLocationDaoImpl dao;
    public final MapLocation location;

    public MapLocationInsertCallable(MapLocationDaoImpl mapLocationDaoImpl, MapLocation mapLocation) {
        this.dao = mapLocationDaoImpl;
        this.location = mapLocation;
    }

    @Override
    public Object call() {
        MapLocationDaoImpl mapLocationDaoImpl = this.dao;
        y.v.j database = mapLocationDaoImpl.db;
        database.c();
        try {
            mapLocationDaoImpl.mapLocationInsertionAdapter.f(this.location);
            mapLocationDaoImpl.db.m();
            return b0.l.a;
        } finally {
            mapLocationDaoImpl.db.h();
        }
    }
}
