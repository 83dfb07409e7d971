/*
 * Runs TripDaoImpl.clearCurrentStatement, which deletes every trip with isCurrent = 1; the finally
 * block still hands the statement back through c(_stmt) when execution throws.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public class ClearCurrentTripCallable implements Callable {

    public final TripDaoImpl tripDao;

    public ClearCurrentTripCallable(TripDaoImpl tripDao) {
        this.tripDao = tripDao;
    }

    @Override
    public Object call() {
        final y.x.a.f.f_2 _stmt = tripDao.clearCurrentStatement.a();
        tripDao.database.c();
        try {
            _stmt.b();
            tripDao.database.m();
            return b0.l.a;
        } finally {
            tripDao.database.h();
            tripDao.clearCurrentStatement.c(_stmt);
        }
    }
}
