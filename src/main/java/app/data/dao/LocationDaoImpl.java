/*
 * Reads and writes rows of the location table for a LocationDao. It inserts or replaces Location
 * objects, deletes rows by user id, and reads a user's row either once or as LiveData that reruns
 * when the table changes. The constructor builds one insertion adapter and two shared delete
 * statements over the given RoomDatabase. InsertLocationCallable and QueryLocationsCallable reach
 * the database and the adapter through the public fields. Booleans are stored as 1 or 0 and absent
 * values as SQL NULL, and the same thirteen columns are mapped in both directions, so a column
 * change must be made in the insert query, the bind order and every reader together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lordevel.iqnautics_android.data.models.Location;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LocationDaoImpl extends LocationDao {
    /**
     * Database that every statement and query here runs against; InsertLocationCallable and
     * QueryLocationsCallable also read it.
     */
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT OR REPLACE statement; InsertLocationCallable uses it under its
     * own transaction.
     */
    public final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;
    /**
     * Deletes every row whose userId differs from the bound value; deleteForUser uses it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteExceptUser;
    /**
     * Deletes the rows whose userId equals the bound value; deleteLocation uses it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

    public LocationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing row on a unique or primary
                // key replace that row instead of failing. The thirteen placeholders are filled by
                // position in bind, so their order must follow this column list.
                return "INSERT OR REPLACE INTO `location` (`locationPreviousLatitude`,`locationPreviousLongitude`,`userId`,`tripId`,`locationLatitude`,`locationLongitude`,`locationOrientation`,`locationSpeed`,`locationIsWater`,`locationTimestamp`,`locationDistance`,`locationDistanceSinceLast`,`isExpired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Location value) {
                // Each nullable field is bound as SQL NULL when absent, because passing a null
                // Double to bindDouble would unbox it and throw a NullPointerException.
                if (value.getPreviousLatitude() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindDouble(1, value.getPreviousLatitude());
                }

                if (value.getPreviousLongitude() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindDouble(2, value.getPreviousLongitude());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }

                if (value.getTripId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTripId());
                }

                // The latitude and longitude strings go into the locationLatitude and
                // locationLongitude columns, positions 5 and 6, as text rather than as doubles.
                if (value.getLatitudeString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLatitudeString());
                }

                if (value.getLongitudeString() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLongitudeString());
                }

                // The angle field is stored in the locationOrientation column.
                if (value.getAngle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getAngle());
                }

                if (value.getSpeed() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getSpeed());
                }

                // Booleans become integers: true binds 1, false binds 0 and null stays NULL, so
                // the column keeps all three states.
                final Integer _tmp;
                if (value.isWater() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isWater() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }

                // The timestamp is bound as a 64-bit integer.
                if (value.getTimestamp() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTimestamp());
                }

                if (value.getDistance() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getDistance());
                }

                if (value.getDistanceSinceLast() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getDistanceSinceLast());
                }

                // isExpired uses the same three-state encoding as isWater, in the last position,
                // 13.
                final Integer _tmp_1;
                if (value.isExpired() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isExpired() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteExceptUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // IS NOT, unlike !=, compares NULL as an ordinary value. Binding user A deletes
                // the rows of user B and the rows with a NULL userId. Binding NULL deletes every
                // row whose userId is set.
                final String _query = "DELETE FROM location WHERE userId IS NOT ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With =, a bound NULL matches no row, because NULL = NULL is not true in SQL, so
                // a null userId deletes nothing.
                final String _query = "DELETE FROM location WHERE userId = ?";
                return _query;
            }
        };
    }

    /**
     * Deletes the user's rows synchronously on the calling thread, in its own transaction.
     */
    @Override
    public void deleteLocation(String userId) {
        // Throws if the thread is inside a suspending transaction, because this method does its
        // work as a blocking call.
        __db.assertNotSuspendingTransaction();
        // The statement is shared between calls, so it is handed back in the finally block below
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUserId.release(_stmt);
        }
    }

    @Override
    public LiveData<Location> observeLocation(String userId) {
        final String _sql = "SELECT * FROM location WHERE userId = ?";
        // Takes a pooled query with one argument slot, which is filled just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, which = never matches, so the observed value is then always
        // null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The callable reruns each time the location table is invalidated, and each result is
        // delivered to the LiveData's observers. false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"location"}, false, new Callable<Location>() {
            @Override
            public Location call() throws Exception {
                // The query and its bound argument are reused on every rerun, so the statement is
                // not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name, and a name missing from the result
                    // throws, so any column rename must be made here as well.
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
                    final Location _result;
                    // Only the first matching row is read. With no ORDER BY, which of several rows
                    // for one user comes back is not fixed, and an empty result gives null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpTripId;
                        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                        final String _tmpLatitudeString;
                        _tmpLatitudeString = _cursor.getString(_cursorIndexOfLatitudeString);
                        final String _tmpLongitudeString;
                        _tmpLongitudeString = _cursor.getString(_cursorIndexOfLongitudeString);
                        final Double _tmpAngle;
                        // Nullable numeric columns are checked with isNull first, because
                        // getDouble and getLong return primitives that cannot express NULL and
                        // would turn an absent value into a number.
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
                        if (_tmp == null) {
                            _tmpIsWater = null;
                        } else {
                            // Any nonzero stored integer reads as true: 1 and 2 both give true,
                            // and 0 gives false.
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
                        // The constructor takes eleven values. The previous latitude and longitude
                        // are not among them, so they are applied through setters afterward.
                        _result = new Location(_tmpUserId,_tmpTripId,_tmpLatitudeString,_tmpLongitudeString,_tmpAngle,_tmpSpeed,_tmpIsWater,_tmpTimestamp,_tmpDistance,_tmpDistanceSinceLast,_tmpIsExpired);
                        final Double _tmpPreviousLatitude;
                        if (_cursor.isNull(_cursorIndexOfPreviousLatitude)) {
                            _tmpPreviousLatitude = null;
                        } else {
                            _tmpPreviousLatitude = _cursor.getDouble(_cursorIndexOfPreviousLatitude);
                        }
                        _result.setPreviousLatitude(_tmpPreviousLatitude);
                        final Double _tmpPreviousLongitude;
                        if (_cursor.isNull(_cursorIndexOfPreviousLongitude)) {
                            _tmpPreviousLongitude = null;
                        } else {
                            _tmpPreviousLongitude = _cursor.getDouble(_cursorIndexOfPreviousLongitude);
                        }
                        _result.setPreviousLongitude(_tmpPreviousLongitude);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor here frees it after every run, while the statement stays
                    // bound for the next invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared query to Room's pool only when this callable is
                // garbage-collected, because every rerun reuses the argument bound when the
                // LiveData was created.
                _statement.release();
            }
        });
    }

    @Override
    public Location getLocation(String userId) {
        // Runs the same query and row mapping as observeLocation, once, on the calling thread.
        final String _sql = "SELECT * FROM location WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Throws if the thread is inside a suspending transaction, as in deleteLocation.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final Location _result;
            // Gives null when no row has this userId, which includes every call with a null
            // userId. When several rows match, only the first is mapped.
            if(_cursor.moveToFirst()) {
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpTripId;
                _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                final String _tmpLatitudeString;
                _tmpLatitudeString = _cursor.getString(_cursorIndexOfLatitudeString);
                final String _tmpLongitudeString;
                _tmpLongitudeString = _cursor.getString(_cursorIndexOfLongitudeString);
                final Double _tmpAngle;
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
                // Previous coordinates are set after construction, as in observeLocation.
                _result = new Location(_tmpUserId,_tmpTripId,_tmpLatitudeString,_tmpLongitudeString,_tmpAngle,_tmpSpeed,_tmpIsWater,_tmpTimestamp,_tmpDistance,_tmpDistanceSinceLast,_tmpIsExpired);
                final Double _tmpPreviousLatitude;
                if (_cursor.isNull(_cursorIndexOfPreviousLatitude)) {
                    _tmpPreviousLatitude = null;
                } else {
                    _tmpPreviousLatitude = _cursor.getDouble(_cursorIndexOfPreviousLatitude);
                }
                _result.setPreviousLatitude(_tmpPreviousLatitude);
                final Double _tmpPreviousLongitude;
                if (_cursor.isNull(_cursorIndexOfPreviousLongitude)) {
                    _tmpPreviousLongitude = null;
                } else {
                    _tmpPreviousLongitude = _cursor.getDouble(_cursorIndexOfPreviousLongitude);
                }
                _result.setPreviousLongitude(_tmpPreviousLongitude);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike observeLocation, this statement serves a single query, so it is released here
            // together with the cursor.
            _statement.release();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object insert(Location location, b0.o.d<? super b0.l> continuation) {
        // Wraps the insert in InsertLocationCallable, cast to a raw Callable, and passes it with
        // __db, true and the caller's continuation to y.v.b.a, returning that call's result
        // unchanged.
        return y.v.b.a(__db, true, (Callable) new InsertLocationCallable(this, location), continuation);
    }

    @Override
    public Object deleteForUser(final String userId, b0.o.d<? super b0.l> continuation) {
        // Keeps only the given user's rows: the IS NOT delete removes every row whose userId
        // differs, and a null userId removes every row that has a user id.
        return y.v.b.a(__db, true, new Callable<b0.l>() {
            @Override
            public b0.l call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptUser.acquire();
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                // Uses the same transaction and release pattern as deleteLocation, so a failed
                // delete rolls back and still frees the shared statement, and b0.l.a is returned
                // only after the commit.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return b0.l.a;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteExceptUser.release(_stmt);
                }
            }
        }, continuation);
    }
}
