// Stand-in for the renamed androidx.room.RoomSQLiteQuery: j is acquire, y bindString, q bindNull.
package y.v;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class l implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private l(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static l j(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /**
     * Only string and null binds are passed through here, unlike RoomSQLiteQuery, which also binds
     * longs, doubles and blobs.
     */
    public void y(int index, String value) {
        query.bindString(index, value);
    }

    public void q(int index) {
        query.bindNull(index);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
