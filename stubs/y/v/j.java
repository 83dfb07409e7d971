// Stand-in for the renamed androidx.room.RoomDatabase: c/m/h begin, mark successful and end a transaction,
// b asserts no suspending transaction, d clears all tables, e is the invalidation tracker; j.b is the Callback.
package y.v;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Callable;

public abstract class j extends RoomDatabase {
    public final Tracker e;

    public j() {
        super();
        e = new Tracker(getInvalidationTracker());
    }

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void h() {
        endTransaction();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void d() {
        clearAllTables();
    }

    /** The renamed InvalidationTracker as the code reads it: b is createLiveData. */
    public static final class Tracker {
        public final InvalidationTracker tracker;

        Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return tracker.createLiveData(tableNames, inTransaction, computeFunction);
        }
    }

    /** RoomDatabase.Callback: a is onCreate. */
    public abstract static class b extends RoomDatabase.Callback {
        public abstract void a(y.x.a.b db);

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            a(new y.x.a.b(db));
        }
    }
}
