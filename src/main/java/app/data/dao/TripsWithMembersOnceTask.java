/*
 * Callable that runs the statement and returns one TripWithMembers per row, pairing a Trip with a
 * member list. It reads the cursor twice. The first pass puts each non-NULL trip id into a map
 * with an empty list, and the map is then passed to dao.loadMembers. After a rewind, the second
 * pass builds each Trip and attaches the list stored under its id. The cursor is closed and the
 * statement released in finally.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.TripWithMembers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TripsWithMembersOnceTask implements Callable {
    public final TripDaoImpl dao;
    public final y.v.l statement;

    public TripsWithMembersOnceTask(final TripDaoImpl dao, final y.v.l statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // Passes true as the third argument, where TripListTask passes false.
        final Cursor _cursor = y.v.t.b.c(dao.database, statement, true, null);
        try {
            final int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
            final int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
            final int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
            final int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
            final int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
            final int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
            final int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
            // Keys are trip ids; rows sharing an id share one list, so their TripWithMembers
            // objects hold the same list instance.
            final y.f.a<String, java.util.ArrayList<Member>> _collectionMembers = new y.f.a<>();
            while (_cursor.moveToNext()) {
                // Rows with a NULL id get no entry and end up with an empty list in the second
                // pass.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    java.util.ArrayList<Member> _tmpMembersCollection = _collectionMembers.get(_tmpKey);
                    if (_tmpMembersCollection == null) {
                        _tmpMembersCollection = new java.util.ArrayList<>();
                        _collectionMembers.put(_tmpKey, _tmpMembersCollection);
                    }
                }
            }
            // Position -1 is before the first row, so the next moveToNext starts the second pass
            // at row 0.
            _cursor.moveToPosition(-1);
            // Runs after every id is keyed and before any TripWithMembers is built, so the lists
            // attached below are whatever this call leaves in the map.
            dao.loadMembers(_collectionMembers);
            // Sized to the row count; an empty result gives an empty list.
            final List<TripWithMembers> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Trip _tmpTrip;
                // The Trip is null only when all seven columns are NULL; a row with just some NULL
                // columns still builds a Trip.
                if (_cursor.isNull(_cursorIndexOfIsCurrent) && _cursor.isNull(_cursorIndexOfIsMyTrip) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpTrip = null;
                } else {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpOwnerId;
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final long _tmpStartDate;
                    _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                    final long _tmpEndDate;
                    _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                    _tmpTrip = new Trip(_tmpId,_tmpOwnerId,_tmpName,_tmpStartDate,_tmpEndDate);
                    final boolean _tmpCurrent;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
                    _tmpCurrent = _tmp != 0;
                    _tmpTrip.setCurrent(_tmpCurrent);
                    final boolean _tmpMyTrip;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyTrip);
                    _tmpMyTrip = _tmp_1 != 0;
                    _tmpTrip.setMyTrip(_tmpMyTrip);
                }
                java.util.ArrayList<Member> _tmpMembersCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpMembersCollection_1 = _collectionMembers.get(_tmpKey_1);
                }
                final java.util.ArrayList<Member> _tmpMembersCollection_2;
                // Falls back to a new empty list, so setMembers never receives null.
                if (_tmpMembersCollection_1 == null) {
                    _tmpMembersCollection_2 = new ArrayList<>();
                } else {
                    _tmpMembersCollection_2 = _tmpMembersCollection_1;
                }
                final TripWithMembers _item = new TripWithMembers();
                _item.setTrip(_tmpTrip);
                _item.setMembers(_tmpMembersCollection_2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both happen on every exit, normal or exceptional.
            _cursor.close();
            statement.release();
        }
    }
}
