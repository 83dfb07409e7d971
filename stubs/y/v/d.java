// Stand-in for the renamed androidx.room.EntityInsertionAdapter: b is createQuery, d is bind, f and e insert
// one value or many.
package y.v;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y.x.a.f.f_2;

public abstract class d<T> extends EntityInsertionAdapter<T> {
    public d(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(f_2 statement, T value);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        d(new f_2(statement), value);
    }

    public void f(T value) {
        insert(value);
    }

    public void e(Iterable<? extends T> values) {
        insert(values);
    }
}
