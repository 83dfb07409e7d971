/*
 * Stores and reads trips in the trips table and joins each trip to its rows in the members table.
 * The constructor builds one insert adapter and three delete statements, and the separate callable
 * classes such as InsertTripCallable and ClearCurrentTripCallable use these public fields. Methods
 * taking a Continuation hand a Callable and the database to y.v.b.a, while the observe methods
 * pass a Callable to database.e.b along with the table names members and trips. Reads that include
 * members first collect the distinct trip ids into a map of empty lists, then let loadMembers fill
 * those lists with IN queries of at most 999 ids each, and only then build TripWithMembers from
 * the first row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.ProviderTypeConverter;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.TripWithMembers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TripDaoImpl extends TripDao {
    /**
     * Used by every query and statement in this class, and reached through this public field by
     * the callables that receive this DAO.
     */
    public final y.v.j database;
    /**
     * Binds a Trip to the seven placeholders of an INSERT OR REPLACE on trips; InsertTripCallable
     * calls f(trip) on it.
     */
    public final y.v.d<Trip> tripInsertionAdapter;
    /**
     * Deletes the trip with one bound id; deleteTrip binds the id and hands the statement back
     * through c after running it.
     */
    public final y.v.o deleteTripStatement;
    /**
     * Deletes all rows with isCurrent = 1 and takes no parameters; ClearCurrentTripCallable runs
     * it.
     */
    public final y.v.o clearCurrentStatement;
    /**
     * Deletes current trips other than the bound id; IS NOT compares NULL as a value, so binding
     * "a" also deletes current rows whose id is NULL, which a plain != would leave in place.
     */
    public final y.v.o clearCurrentExceptStatement;

    public TripDaoImpl(y.v.j database) {
        this.database = database;
        tripInsertionAdapter = new y.v.d(database) {
            @Override
            public void d(y.x.a.f.f_2 _stmt, Object entity) {
                Trip trip = (Trip) entity;
                // Booleans are stored as 1 or 0, and the readers below turn any non-zero value
                // back into true.
                final long _tmpIsCurrent = trip.isCurrent() ? 1 : 0;
                // Placeholder indexes follow the column order in the INSERT text (1 isCurrent, 2
                // isMyTrip, 3 id, 4 ownerId, 5 name, 6 startDate, 7 endDate), so reordering the
                // columns there means renumbering here.
                _stmt.e.bindLong(1, _tmpIsCurrent);
                final long _tmpIsMyTrip = trip.isMyTrip() ? 1 : 0;
                _stmt.e.bindLong(2, _tmpIsMyTrip);
                // A null string is bound as SQL NULL instead of being passed to bindString.
                if (trip.getId() == null) {
                    _stmt.e.bindNull(3);
                } else {
                    _stmt.e.bindString(3, trip.getId());
                }
                if (trip.getOwnerId() == null) {
                    _stmt.e.bindNull(4);
                } else {
                    _stmt.e.bindString(4, trip.getOwnerId());
                }
                if (trip.getName() == null) {
                    _stmt.e.bindNull(5);
                } else {
                    _stmt.e.bindString(5, trip.getName());
                }
                // Dates come back as primitive longs, so they are bound without a null check.
                _stmt.e.bindLong(6, trip.getStartDate());
                _stmt.e.bindLong(7, trip.getEndDate());
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `trips` (`isCurrent`,`isMyTrip`,`id`,`ownerId`,`name`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        deleteTripStatement = new y.v.o(database) {
            @Override
            public String b() {
                return "DELETE FROM trips WHERE id = ?";
            }
        };
        clearCurrentStatement = new y.v.o(database) {
            @Override
            public String b() {
                return "DELETE FROM trips WHERE isCurrent = 1";
            }
        };
        clearCurrentExceptStatement = new y.v.o(database) {
            @Override
            public String b() {
                return "DELETE FROM trips WHERE isCurrent = 1 AND id IS NOT ?";
            }
        };
    }

    @Override
    public Object deleteTrip(final String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y.v.b.a(database, true, new Callable() {
            @Override
            public Object call() {
                final y.x.a.f.f_2 _stmt = deleteTripStatement.a();
                // With "id = ?", a NULL parameter matches no rows, so a null id deletes nothing.
                if (id == null) {
                    _stmt.e.bindNull(1);
                } else {
                    _stmt.e.bindString(1, id);
                }
                database.c();
                try {
                    _stmt.b();
                    database.m();
                    return b0.l.a;
                } finally {
                    database.h();
                    deleteTripStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getTripWithMembers(kotlin.coroutines.Continuation<? super TripWithMembers> continuation) {
        // LIMIT 1 returns at most one current trip, even if several rows have isCurrent = 1.
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE isCurrent = 1 LIMIT 1", 0);
        return y.v.b.a(database, false, new Callable() {
            @Override
            public Object call() {
                TripWithMembers _result = null;
                Cursor _cursor = y.v.t.b.c(database, _statement, true, null);
                try {
                    int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
                    int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
                    int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
                    int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
                    int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
                    int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
                    int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
                    // First pass: each distinct non-null trip id becomes a key with an empty
                    // member list; with LIMIT 1 there is at most one key.
                    y.f.a<String, ArrayList<Member>> _collectionMembers = new y.f.a<>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionMembers.get(_tmpKey) == null) {
                                _collectionMembers.put(_tmpKey, new ArrayList<Member>());
                            }
                        }
                    }
                    // Rewinds the cursor after the first pass so the row can be read again to
                    // build the result.
                    _cursor.moveToPosition(-1);
                    // Fills the lists in _collectionMembers in place; the result below takes its
                    // member list from that map.
                    loadMembers(_collectionMembers);
                    if (_cursor.moveToFirst()) {
                        final Trip _tmpTrip;
                        // A row whose seven columns are all NULL still yields a TripWithMembers,
                        // but with a null trip.
                        if (_cursor.isNull(_cursorIndexOfIsCurrent) && _cursor.isNull(_cursorIndexOfIsMyTrip)
                                && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOwnerId)
                                && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartDate)
                                && _cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmpTrip = null;
                        } else {
                            final String _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final long _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                            final long _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                            _tmpTrip = new Trip(_tmpId, _tmpOwnerId, _tmpName, _tmpStartDate, _tmpEndDate);
                            // isCurrent and isMyTrip are not constructor arguments, so they are
                            // set afterwards from their 0/1 columns.
                            _tmpTrip.setCurrent(_cursor.getInt(_cursorIndexOfIsCurrent) != 0);
                            _tmpTrip.setMyTrip(_cursor.getInt(_cursorIndexOfIsMyTrip) != 0);
                        }
                        final ArrayList<Member> _tmpMembersCollection;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpMembersCollection = null;
                        } else {
                            _tmpMembersCollection = _collectionMembers.get(_cursor.getString(_cursorIndexOfId));
                        }
                        final ArrayList<Member> _tmpMembers;
                        // Falls back to a new empty list when the id is NULL or missing from the
                        // map, so members is never null.
                        if (_tmpMembersCollection == null) {
                            _tmpMembers = new ArrayList<Member>();
                        } else {
                            _tmpMembers = _tmpMembersCollection;
                        }
                        _result = new TripWithMembers();
                        _result.setTrip(_tmpTrip);
                        _result.setMembers(_tmpMembers);
                    }
                } finally {
                    // The statement is released here because this query runs once; the observe
                    // methods release theirs in finalize instead.
                    _cursor.close();
                    _statement.release();
                }
                // Null when no row has isCurrent = 1.
                return _result;
            }
        }, continuation);
    }

    @Override
    public LiveData<TripWithMembers> observeTripWithMembers(String id) {
        // Binds id once up front; the Callable reuses this statement on each run, so it is
        // released in finalize rather than after call().
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE id = ?", 1);
        _statement.y(1, id);
        // Lists members and trips, the two tables this result is built from.
        return database.e.b(new String[]{"members", "trips"}, false, new Callable() {
            @Override
            public Object call() {
                TripWithMembers _result = null;
                Cursor _cursor = y.v.t.b.c(database, _statement, true, null);
                try {
                    int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
                    int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
                    int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
                    int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
                    int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
                    int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
                    int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
                    y.f.a<String, ArrayList<Member>> _collectionMembers = new y.f.a<>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionMembers.get(_tmpKey) == null) {
                                _collectionMembers.put(_tmpKey, new ArrayList<Member>());
                            }
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // Same two-pass build as getTripWithMembers: member lists are loaded for every
                    // id found, but only the first row becomes the result.
                    loadMembers(_collectionMembers);
                    if (_cursor.moveToFirst()) {
                        final Trip _tmpTrip;
                        if (_cursor.isNull(_cursorIndexOfIsCurrent) && _cursor.isNull(_cursorIndexOfIsMyTrip)
                                && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOwnerId)
                                && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartDate)
                                && _cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmpTrip = null;
                        } else {
                            final String _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final long _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                            final long _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                            _tmpTrip = new Trip(_tmpId, _tmpOwnerId, _tmpName, _tmpStartDate, _tmpEndDate);
                            _tmpTrip.setCurrent(_cursor.getInt(_cursorIndexOfIsCurrent) != 0);
                            _tmpTrip.setMyTrip(_cursor.getInt(_cursorIndexOfIsMyTrip) != 0);
                        }
                        final ArrayList<Member> _tmpMembersCollection;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpMembersCollection = null;
                        } else {
                            _tmpMembersCollection = _collectionMembers.get(_cursor.getString(_cursorIndexOfId));
                        }
                        final ArrayList<Member> _tmpMembers;
                        if (_tmpMembersCollection == null) {
                            _tmpMembers = new ArrayList<Member>();
                        } else {
                            _tmpMembers = _tmpMembersCollection;
                        }
                        _result = new TripWithMembers();
                        _result.setTrip(_tmpTrip);
                        _result.setMembers(_tmpMembers);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getTripById(String id, kotlin.coroutines.Continuation<? super Trip> continuation) {
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE id = ?", 1);
        // A null id is bound as NULL through q(1), and "id = ?" then matches nothing, so the
        // result is null.
        if (id == null) {
            _statement.q(1);
        } else {
            _statement.y(1, id);
        }
        return y.v.b.a(database, false, new Callable() {
            @Override
            public Object call() {
                Trip _result = null;
                Cursor _cursor = y.v.t.b.c(database, _statement, false, null);
                try {
                    int _cursorIndexOfIsCurrent = x.a.a.a.a.D(_cursor, "isCurrent");
                    int _cursorIndexOfIsMyTrip = x.a.a.a.a.D(_cursor, "isMyTrip");
                    int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
                    int _cursorIndexOfOwnerId = x.a.a.a.a.D(_cursor, "ownerId");
                    int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
                    int _cursorIndexOfStartDate = x.a.a.a.a.D(_cursor, "startDate");
                    int _cursorIndexOfEndDate = x.a.a.a.a.D(_cursor, "endDate");
                    // Only the first row is read and no members are loaded; when no row matches,
                    // null is returned.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        final long _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                        _result = new Trip(_tmpId, _tmpOwnerId, _tmpName, _tmpStartDate, _tmpEndDate);
                        _result.setCurrent(_cursor.getInt(_cursorIndexOfIsCurrent) != 0);
                        _result.setMyTrip(_cursor.getInt(_cursorIndexOfIsMyTrip) != 0);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Fills each list in _map with the members whose fkTripId equals that list's key; rows whose
     * fkTripId is not a key are skipped, and a key with no members keeps its empty list.
     */
    public final void loadMembers(y.f.a<String, ArrayList<Member>> _map) {
        final Set<String> _keys = _map.keySet();
        // Returns before building any query when there are no ids.
        if (_keys.isEmpty()) {
            return;
        }
        // Fetch in chunks of 999 keys to stay within SQLite's bind-parameter limit.
        if (_map.g > 999) {
            // Example: with 2500 keys the loop hands chunks of 999, 999 and 502 to recursive
            // calls, and each of them is small enough to take the single-query path below.
            y.f.a _chunk = new y.f.a<>(999);
            final int _mapSize = _map.g;
            int _index = 0;
            int _chunkCount = 0;
            while (_index < _mapSize) {
                _chunk.put(_map.h(_index), _map.l(_index));
                _index++;
                _chunkCount++;
                if (_chunkCount == 999) {
                    loadMembers(_chunk);
                    _chunk = new y.f.a<>(999);
                    _chunkCount = 0;
                }
            }
            // Flushes the last partial chunk; when the key count is an exact multiple of 999 the
            // counter is 0 here, so no empty chunk is queried.
            if (_chunkCount > 0) {
                loadMembers(_chunk);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The order of the selected columns does not matter for reading, since each column is
        // looked up by name below.
        _stringBuilder.append("SELECT `fkTripId`,`hasAccepted`,`isLeader`,`id`,`email`,`name`,`provider`,`profilePictureUrl`,`profilePictureId`,`profilePictureThumbnailUrl`,`profilePictureThumbnailId`,`invitedAt`,`activatedAt`,`deactivatedAt`,`createdAt`,`gdprAcceptedAt`,`isExpired` FROM `members` WHERE `fkTripId` IN (");
        final int _inputSize = _keys.size();
        y.v.t.c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key; placeholders are numbered from 1, matching _argIndex below.
        final int _argCount = 0 + _inputSize;
        final y.v.l _stmt = y.v.l.j(_sql, _argCount);
        int _argIndex = 1;
        Iterator<String> _iterator = _keys.iterator();
        while (_iterator.hasNext()) {
            final String _item = _iterator.next();
            // A null key is bound as NULL, which never equals any fkTripId under IN.
            if (_item == null) {
                _stmt.q(_argIndex);
            } else {
                _stmt.y(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = y.v.t.b.c(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = x.a.a.a.a.C(_cursor, "fkTripId");
            // Without an fkTripId column no row can be matched to a trip, so the lists stay as
            // they were.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfFkTripId = x.a.a.a.a.C(_cursor, "fkTripId");
            // Each index is -1 when the column is absent; every read below checks for -1, so a
            // missing column gives null or skips the setter.
            final int _cursorIndexOfHasAccepted = x.a.a.a.a.C(_cursor, "hasAccepted");
            final int _cursorIndexOfIsLeader = x.a.a.a.a.C(_cursor, "isLeader");
            final int _cursorIndexOfId = x.a.a.a.a.C(_cursor, "id");
            final int _cursorIndexOfEmail = x.a.a.a.a.C(_cursor, "email");
            final int _cursorIndexOfName = x.a.a.a.a.C(_cursor, "name");
            final int _cursorIndexOfProvider = x.a.a.a.a.C(_cursor, "provider");
            final int _cursorIndexOfProfilePictureUrl = x.a.a.a.a.C(_cursor, "profilePictureUrl");
            final int _cursorIndexOfProfilePictureId = x.a.a.a.a.C(_cursor, "profilePictureId");
            final int _cursorIndexOfProfilePictureThumbnailUrl = x.a.a.a.a.C(_cursor, "profilePictureThumbnailUrl");
            final int _cursorIndexOfProfilePictureThumbnailId = x.a.a.a.a.C(_cursor, "profilePictureThumbnailId");
            final int _cursorIndexOfInvitedAt = x.a.a.a.a.C(_cursor, "invitedAt");
            final int _cursorIndexOfActivatedAt = x.a.a.a.a.C(_cursor, "activatedAt");
            final int _cursorIndexOfDeactivatedAt = x.a.a.a.a.C(_cursor, "deactivatedAt");
            final int _cursorIndexOfCreatedAt = x.a.a.a.a.C(_cursor, "createdAt");
            final int _cursorIndexOfGdprAcceptedAt = x.a.a.a.a.C(_cursor, "gdprAcceptedAt");
            final int _cursorIndexOfIsExpired = x.a.a.a.a.C(_cursor, "isExpired");
            while (_cursor.moveToNext()) {
                // Rows with a NULL fkTripId, or with a trip id that was not requested, are
                // skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<Member> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final String _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpEmail;
                        if (_cursorIndexOfEmail == -1) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Provider _tmpProvider;
                        if (_cursorIndexOfProvider == -1) {
                            _tmpProvider = null;
                        } else {
                            // Provider is stored as a string and turned back into a Provider by
                            // ProviderTypeConverter.
                            final String _tmpProviderValue = _cursor.getString(_cursorIndexOfProvider);
                            _tmpProvider = ProviderTypeConverter.fromStringToProvider(_tmpProviderValue);
                        }
                        final String _tmpProfilePictureUrl;
                        if (_cursorIndexOfProfilePictureUrl == -1) {
                            _tmpProfilePictureUrl = null;
                        } else {
                            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
                        }
                        final String _tmpProfilePictureId;
                        if (_cursorIndexOfProfilePictureId == -1) {
                            _tmpProfilePictureId = null;
                        } else {
                            _tmpProfilePictureId = _cursor.getString(_cursorIndexOfProfilePictureId);
                        }
                        final String _tmpProfilePictureThumbnailUrl;
                        if (_cursorIndexOfProfilePictureThumbnailUrl == -1) {
                            _tmpProfilePictureThumbnailUrl = null;
                        } else {
                            _tmpProfilePictureThumbnailUrl = _cursor.getString(_cursorIndexOfProfilePictureThumbnailUrl);
                        }
                        final String _tmpProfilePictureThumbnailId;
                        if (_cursorIndexOfProfilePictureThumbnailId == -1) {
                            _tmpProfilePictureThumbnailId = null;
                        } else {
                            _tmpProfilePictureThumbnailId =
                                    _cursor.getString(_cursorIndexOfProfilePictureThumbnailId);
                        }
                        // Timestamps also check isNull, so a stored NULL becomes a null Long
                        // rather than whatever getLong returns for NULL.
                        final Long _tmpInvitedAt;
                        if (_cursorIndexOfInvitedAt == -1 || _cursor.isNull(_cursorIndexOfInvitedAt)) {
                            _tmpInvitedAt = null;
                        } else {
                            _tmpInvitedAt = _cursor.getLong(_cursorIndexOfInvitedAt);
                        }
                        final Long _tmpActivatedAt;
                        if (_cursorIndexOfActivatedAt == -1 ||
                                _cursor.isNull(_cursorIndexOfActivatedAt)) {
                            _tmpActivatedAt = null;
                        } else {
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                        }
                        final Long _tmpDeactivatedAt;
                        if (_cursorIndexOfDeactivatedAt == -1 ||
                                _cursor.isNull(_cursorIndexOfDeactivatedAt)) {
                            _tmpDeactivatedAt = null;
                        } else {
                            _tmpDeactivatedAt = _cursor.getLong(_cursorIndexOfDeactivatedAt);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Long _tmpGdprAcceptedAt;
                        if (_cursorIndexOfGdprAcceptedAt == -1 ||
                                _cursor.isNull(_cursorIndexOfGdprAcceptedAt)) {
                            _tmpGdprAcceptedAt = null;
                        } else {
                            _tmpGdprAcceptedAt = _cursor.getLong(_cursorIndexOfGdprAcceptedAt);
                        }
                        // isExpired has three states: an absent column or NULL gives null, 0 gives
                        // false, and any other integer gives true.
                        final Boolean _tmpIsExpired;
                        if (_cursorIndexOfIsExpired == -1) {
                            _tmpIsExpired = null;
                        } else {
                            final Integer _tmpIsExpiredValue;
                            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                                _tmpIsExpiredValue = null;
                            } else {
                                _tmpIsExpiredValue = _cursor.getInt(_cursorIndexOfIsExpired);
                            }
                            _tmpIsExpired = _tmpIsExpiredValue == null ? null
                                    : Boolean.valueOf(_tmpIsExpiredValue.intValue() != 0);
                        }
                        final Member _member = new Member(_tmpId, _tmpEmail, _tmpName, _tmpProvider,
                                _tmpProfilePictureUrl, _tmpProfilePictureId,
                                _tmpProfilePictureThumbnailUrl, _tmpProfilePictureThumbnailId,
                                _tmpInvitedAt, _tmpActivatedAt, _tmpDeactivatedAt, _tmpCreatedAt,
                                _tmpGdprAcceptedAt, _tmpIsExpired);
                        // fkTripId, hasAccepted and isLeader are not constructor arguments, so
                        // they are applied through setters when their columns exist.
                        if (_cursorIndexOfFkTripId != -1) {
                            final String _tmpFkTripId = _cursor.getString(_cursorIndexOfFkTripId);
                            _member.setFkTripId(_tmpFkTripId);
                        }
                        if (_cursorIndexOfHasAccepted != -1) {
                            final boolean _tmpHasAccepted = _cursor.getInt(_cursorIndexOfHasAccepted) != 0;
                            _member.setHasAccepted(_tmpHasAccepted);
                        }
                        if (_cursorIndexOfIsLeader != -1) {
                            final boolean _tmpIsLeader = _cursor.getInt(_cursorIndexOfIsLeader) != 0;
                            _member.setLeader(_tmpIsLeader);
                        }
                        // Appends to the list held in _map, which is the same list the caller
                        // reads afterwards.
                        _tmpRelation.add(_member);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object getCurrentTrips(kotlin.coroutines.Continuation<? super java.util.List<Trip>> continuation) {
        // Selects rows with isCurrent = 1; getTrips selects isCurrent = 0, so a row with NULL
        // isCurrent appears in neither.
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE isCurrent = 1", 0);
        return y.v.b.a(database, false, new TripListTask(this, _statement), continuation);
    }

    @Override
    public Object getTrips(kotlin.coroutines.Continuation<? super java.util.List<Trip>> continuation) {
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE isCurrent = 0", 0);
        return y.v.b.a(database, false, new TripListTask(this, _statement), continuation);
    }

    @Override
    public Object insertTrip(Trip trip, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // InsertTripCallable writes through tripInsertionAdapter, so an existing conflicting row
        // is replaced.
        return y.v.b.a(database, true, new InsertTripCallable(this, trip), continuation);
    }

    @Override
    public Object clearCurrentTripsExcept(String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y.v.b.a(database, true, new DeleteByUserIdCallable(this, id), continuation);
    }

    @Override
    public Object clearCurrentTrips(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y.v.b.a(database, true, new ClearCurrentTripCallable(this), continuation);
    }

    @Override
    public Object getAllTrips(kotlin.coroutines.Continuation<? super java.util.List<TripWithMembers>> continuation) {
        // Selects every trip regardless of isCurrent.
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips", 0);
        return y.v.b.a(database, true, new TripsWithMembersOnceTask(this, _statement), continuation);
    }

    @Override
    public LiveData<TripWithMembers> observeCurrentTripWithMembers() {
        // Same query as getTripWithMembers, wrapped in TripWithMembersCallable, which keeps the
        // statement until it is finalized.
        final y.v.l _statement = y.v.l.j("SELECT * FROM trips WHERE isCurrent = 1 LIMIT 1", 0);
        return database.e.b(new String[]{"members", "trips"}, false, new TripWithMembersCallable(this, _statement));
    }
}
