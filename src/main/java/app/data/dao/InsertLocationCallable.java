/*
 * Inserts one Location through LocationDaoImpl's insertion adapter inside a transaction on the
 * dao's database, and returns Unit so it can serve as a Callable<Unit>.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Location;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertLocationCallable implements Callable<Unit> {

    public final LocationDaoImpl dao;
    public final Location location;

    public InsertLocationCallable(LocationDaoImpl dao, Location location) {
        this.dao = dao;
        this.location = location;
    }

    @Override
    public Unit call()  {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfLocation.insert(location);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs even when insert throws, and then the transaction ends without being
            // marked successful, so the insert is rolled back.
            dao.__db.endTransaction();
        }
    }
}
