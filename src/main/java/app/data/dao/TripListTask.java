/*
 * Callable that runs the given statement and maps every result row to a Trip, returning the list.
 * Each Trip is built from id, owner id, name, start date and end date. Its current and my-trip
 * flags are then set through setters because the constructor does not take them. The cursor is
 * closed and the statement released in finally, whether mapping succeeds or throws.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TripListTask implements Callable {
    public final TripDaoImpl dao;
    public final y.v.l statement;

    public TripListTask(final TripDaoImpl dao, final y.v.l statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor _cursor = y.v.t.b.c(dao.database, statement, false, null);
        try {
            // Column positions are found by name once, before the loop, and reused for every row.
            final int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
            final int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
            final int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
            final int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
            final int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
            final int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
            final int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
            // Sized to the row count; no rows gives an empty list.
            final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Trip _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpOwnerId;
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpStartDate;
                // Dates are read as plain longs with no NULL check.
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                final long _tmpEndDate;
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                _item = new Trip(_tmpId,_tmpOwnerId,_tmpName,_tmpStartDate,_tmpEndDate);
                final boolean _tmpCurrent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
                // Nonzero means true: 1 gives true, 0 gives false; isMyTrip below follows the same
                // rule.
                _tmpCurrent = _tmp != 0;
                _item.setCurrent(_tmpCurrent);
                final boolean _tmpMyTrip;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyTrip);
                _tmpMyTrip = _tmp_1 != 0;
                _item.setMyTrip(_tmpMyTrip);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
