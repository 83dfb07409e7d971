// Stand-in for the renamed androidx.room.SharedSQLiteStatement: b is createQuery, a acquire, c release (also
// under their real names); the
// code reads its lock (a) and cached statement (c) fields, so they are kept here the way Room keeps them.
package y.v;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import y.x.a.f.f_2;

public abstract class o {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile f_2 c;

    public o(RoomDatabase database) {
        this.database = database;
    }

    public abstract String b();

    public f_2 a() {
        database.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new f_2(database.compileStatement(b()));
            }
            return c;
        }
        return new f_2(database.compileStatement(b()));
    }

    public void c(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    public androidx.sqlite.db.SupportSQLiteStatement acquire() {
        return a().e;
    }

    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        f_2 cached = c;
        if (cached != null && statement == cached.e) {
            a.set(false);
        }
    }
}
