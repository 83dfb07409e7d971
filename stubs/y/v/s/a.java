// Stand-in for the renamed androidx.room.paging.LimitOffsetDataSource: h is convertRows.
package y.v.s;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public abstract class a<T> extends LimitOffsetDataSource<T> implements y.t.e {
    protected a(RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }

    public abstract List<T> h(Cursor cursor);

    @Override
    protected List<T> convertRows(Cursor cursor) {
        return h(cursor);
    }
}
