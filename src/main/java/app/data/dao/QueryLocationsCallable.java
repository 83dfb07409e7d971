/*
 * Runs a query supplied by the caller against a LocationDaoImpl's database and maps every returned
 * row into a Location, returning them as a list in cursor order. Whoever builds this object
 * acquires and binds the query. call can run repeatedly against that query, and the statement is
 * released only when the callable is finalized. Each row is decoded the way LocationDaoImpl reads
 * a single location, including the three-state booleans and the previous coordinates applied
 * through setters.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lordevel.iqnautics_android.data.models.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryLocationsCallable implements Callable<List<Location>> {

    public final LocationDaoImpl dao;
    /**
     * Arrives already bound, and from then on this callable releases it, in finalize.
     */
    public final RoomSQLiteQuery statement;

    public QueryLocationsCallable(LocationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // The query must return all thirteen of these column names. A missing one makes
            // getColumnIndexOrThrow throw before any row is read, so it needs SELECT * or a
            // projection that includes every column.
            final int _cursorIndexOfPreviousLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreviousLatitude");
            final int _cursorIndexOfPreviousLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreviousLongitude");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfLatitudeString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLatitude");
            final int _cursorIndexOfLongitudeString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLongitude");
            final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationOrientation");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeed");
            final int _cursorIndexOfIsWater = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIsWater");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTimestamp");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDistance");
            final int _cursorIndexOfDistanceSinceLast = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDistanceSinceLast");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            // The list is sized to the row count, and a query with no rows returns an empty list,
            // never null.
            final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once, in cursor
            // order.
            while(_cursor.moveToNext()) {
                final Location _item;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                final String _tmpLatitudeString;
                _tmpLatitudeString = _cursor.getString(_cursorIndexOfLatitudeString);
                final String _tmpLongitudeString;
                _tmpLongitudeString = _cursor.getString(_cursorIndexOfLongitudeString);
                final Double _tmpAngle;
                // Nullable numbers are tested with isNull before they are read, because getDouble
                // and getLong return primitives that cannot carry NULL.
                if (_cursor.isNull(_cursorIndexOfAngle)) {
                    _tmpAngle = null;
                } else {
                    _tmpAngle = _cursor.getDouble(_cursorIndexOfAngle);
                }
                final Double _tmpSpeed;
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                    _tmpSpeed = null;
                } else {
                    _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                final Boolean _tmpIsWater;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsWater)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsWater);
                }
                // A stored integer maps to true when it is nonzero, for example 1 or 5, and to
                // false for 0. A NULL column stays null.
                if (_tmp == null) {
                    _tmpIsWater = null;
                } else {
                    _tmpIsWater = _tmp != 0;
                }
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                final Double _tmpDistanceSinceLast;
                if (_cursor.isNull(_cursorIndexOfDistanceSinceLast)) {
                    _tmpDistanceSinceLast = null;
                } else {
                    _tmpDistanceSinceLast = _cursor.getDouble(_cursorIndexOfDistanceSinceLast);
                }
                final Boolean _tmpIsExpired;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                if (_tmp_1 == null) {
                    _tmpIsExpired = null;
                } else {
                    _tmpIsExpired = _tmp_1 != 0;
                }
                // The constructor takes eleven values. The previous latitude and longitude are set
                // afterward through setters because the constructor does not take them.
                _item = new Location(_tmpUserId,_tmpTripId,_tmpLatitudeString,_tmpLongitudeString,_tmpAngle,_tmpSpeed,_tmpIsWater,_tmpTimestamp,_tmpDistance,_tmpDistanceSinceLast,_tmpIsExpired);
                final Double _tmpPreviousLatitude;
                if (_cursor.isNull(_cursorIndexOfPreviousLatitude)) {
                    _tmpPreviousLatitude = null;
                } else {
                    _tmpPreviousLatitude = _cursor.getDouble(_cursorIndexOfPreviousLatitude);
                }
                _item.setPreviousLatitude(_tmpPreviousLatitude);
                final Double _tmpPreviousLongitude;
                if (_cursor.isNull(_cursorIndexOfPreviousLongitude)) {
                    _tmpPreviousLongitude = null;
                } else {
                    _tmpPreviousLongitude = _cursor.getDouble(_cursorIndexOfPreviousLongitude);
                }
                _item.setPreviousLongitude(_tmpPreviousLongitude);
                // Rows are appended in the order the cursor yields them.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed after each call, even when mapping throws, but the statement
            // stays bound so later calls can run it again.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the bound query to Room's pool only when this object is collected. Releasing it
        // inside call would let the pool hand it out and rebind it while this callable still needs
        // it.
        statement.release();
    }
}
