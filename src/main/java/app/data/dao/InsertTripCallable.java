/*
 * Inserts one Trip through TripDaoImpl.tripInsertionAdapter, whose INSERT OR REPLACE replaces a
 * row that conflicts on a unique key instead of failing; h() in finally runs even if the insert
 * throws.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.concurrent.Callable;

public class InsertTripCallable implements Callable {
    public final TripDaoImpl tripDao;
    public final Trip trip;

    public InsertTripCallable(TripDaoImpl tripDao, Trip trip) {
        this.tripDao = tripDao;
        this.trip = trip;
    }

    @Override
    public Object call() {
        tripDao.database.c();
        try {
            tripDao.tripInsertionAdapter.f(trip);
            tripDao.database.m();
            return b0.l.a;
        } finally {
            tripDao.database.h();
        }
    }
}
