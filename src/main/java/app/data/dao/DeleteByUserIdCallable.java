/*
 * Runs the shared clearCurrentExceptStatement of a TripDaoImpl inside a transaction on that dao's
 * database, with a user id bound as its only argument. It returns Unit so it can serve as a
 * Callable<Unit>.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteByUserIdCallable implements Callable<Unit> {

    public final TripDaoImpl dao;
    public final String userId;

    public DeleteByUserIdCallable(TripDaoImpl dao, String userId) {
        this.dao = dao;
        this.userId = userId;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.clearCurrentExceptStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearCurrentExceptStatement.release(_stmt);
        }
    }
}
