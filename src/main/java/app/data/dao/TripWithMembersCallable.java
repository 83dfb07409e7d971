/*
 * Builds one TripWithMembers from the first row of the given trips query, with member lists loaded
 * through TripDaoImpl.loadMembers. A first pass over the cursor gathers the distinct non-null trip
 * ids, the cursor is rewound, the members for those ids are fetched, and only then is the first
 * row turned into a Trip. It returns null when the query has no rows, and it holds its statement
 * until finalize so that call() can be repeated.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.TripWithMembers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class TripWithMembersCallable implements Callable {

    /**
     * Bound by the caller; observeCurrentTripWithMembers passes the current-trip query with LIMIT
     * 1.
     */
    public final y.v.l statement;
    public final TripDaoImpl tripDao;

    public TripWithMembersCallable(TripDaoImpl tripDao, y.v.l statement) {
        this.tripDao = tripDao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        TripWithMembers _result = null;
        // Opened on the DAO's database and closed in finally even if reading throws.
        Cursor _cursor = y.v.t.b.c(tripDao.database, statement, true, null);
        try {
            int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
            int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
            int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
            int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
            int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
            int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
            int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
            // Keys are distinct trip ids, and each starts with an empty list that loadMembers
            // fills in place.
            y.f.a<String, ArrayList<Member>> _collectionMembers = new y.f.a<>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionMembers.get(_tmpKey) == null) {
                        _collectionMembers.put(_tmpKey, new ArrayList<Member>());
                    }
                }
            }
            // Rewinds after the id-collecting pass so the row can be read again.
            _cursor.moveToPosition(-1);
            // Must run before the row is read, because the member list below is taken from the
            // filled map.
            tripDao.loadMembers(_collectionMembers);
            if (_cursor.moveToFirst()) {
                final Trip trip;
                // Only a row with all seven columns NULL gives a null trip; any non-null column
                // builds a Trip, and the two flags are set afterwards from their 0/1 values.
                if (_cursor.isNull(_cursorIndexOfIsCurrent) && _cursor.isNull(_cursorIndexOfIsMyTrip) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate)) {
                    trip = null;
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
                    trip = new Trip(_tmpId, _tmpOwnerId, _tmpName, _tmpStartDate, _tmpEndDate);
                    final boolean _tmpIsCurrent;
                    final int _tmpIsCurrentValue;
                    _tmpIsCurrentValue = _cursor.getInt(_cursorIndexOfIsCurrent);
                    _tmpIsCurrent = _tmpIsCurrentValue != 0;
                    trip.setCurrent(_tmpIsCurrent);
                    final boolean _tmpIsMyTrip;
                    final int _tmpIsMyTripValue;
                    _tmpIsMyTripValue = _cursor.getInt(_cursorIndexOfIsMyTrip);
                    _tmpIsMyTrip = _tmpIsMyTripValue != 0;
                    trip.setMyTrip(_tmpIsMyTrip);
                }
                // If the id is NULL or has no entry in the map, an empty list is used, so members
                // is never null.
                final ArrayList<Member> _tmpMembersCollection;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpMembersCollection = null;
                } else {
                    final String _tmpRowKey;
                    _tmpRowKey = _cursor.getString(_cursorIndexOfId);
                    _tmpMembersCollection = _collectionMembers.get(_tmpRowKey);
                }
                final ArrayList<Member> _tmpMembers;
                _tmpMembers = _tmpMembersCollection == null ? new ArrayList<Member>() : _tmpMembersCollection;
                _result = new TripWithMembers();
                _result.setTrip(trip);
                _result.setMembers(_tmpMembers);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    /**
     * Released here rather than in call(), because the same statement is reused on every call.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
