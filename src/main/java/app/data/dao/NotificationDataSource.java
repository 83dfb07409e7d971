/*
 * Maps each cursor row from the notifications table to a Notification, for the source that
 * NotificationDataSourceFactory creates. h() finds sixteen column positions by name once. For each
 * row it reads fifteen values in the order the Notification constructor takes them, converting
 * type through NotificationTypeConverter and turning integer flags into booleans. It then sets
 * overlappingTrips, which the constructor does not take, from its stored string.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.NotificationType;
import com.lordevel.iqnautics_android.data.models.NotificationTypeConverter;
import com.lordevel.iqnautics_android.data.models.TripBasicTypeConverter;

import java.util.ArrayList;
import java.util.List;

public class NotificationDataSource extends y.v.s.a<Notification> {

    public NotificationDataSource(NotificationDataSourceFactory factory, y.v.j database, y.v.l statement, boolean inTransaction, String... tableNames) {
        super(database, statement, inTransaction, tableNames);
    }

    @Override
    public List<Notification> h(Cursor cursor) {
        int _cursorIndexOfOverlappingTrips = x.a.a.a.a.D(cursor, "overlappingTrips");
        int _cursorIndexOfTimestamp = x.a.a.a.a.D(cursor, "timestamp");
        final int _cursorIndexOfType = x.a.a.a.a.D(cursor, "type");
        final int _cursorIndexOfUserName = x.a.a.a.a.D(cursor, "userName");
        final int _cursorIndexOfUserAvatar = x.a.a.a.a.D(cursor, "userAvatar");
        final int _cursorIndexOfTripId = x.a.a.a.a.D(cursor, "tripId");
        final int _cursorIndexOfTripName = x.a.a.a.a.D(cursor, "tripName");
        final int _cursorIndexOfTripStartDate = x.a.a.a.a.D(cursor, "tripStartDate");
        final int _cursorIndexOfTripEndDate = x.a.a.a.a.D(cursor, "tripEndDate");
        final int _cursorIndexOfOldTripName = x.a.a.a.a.D(cursor, "oldTripName");
        final int _cursorIndexOfOldTripStartDate = x.a.a.a.a.D(cursor, "oldTripStartDate");
        final int _cursorIndexOfOldTripEndDate = x.a.a.a.a.D(cursor, "oldTripEndDate");
        final int _cursorIndexOfIsRead = x.a.a.a.a.D(cursor, "isRead");
        final int _cursorIndexOfHasAccepted = x.a.a.a.a.D(cursor, "hasAccepted");
        final int _cursorIndexOfInvitationId = x.a.a.a.a.D(cursor, "invitationId");
        final int _cursorIndexOfMessage = x.a.a.a.a.D(cursor, "message");
        // Sized to the row count; an empty cursor gives an empty list.
        final List<Notification> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Notification _item;
            final long _tmpTimestamp;
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            final NotificationType _tmpType;
            // type is stored as an int; NotificationTypeConverter turns it into a
            // NotificationType.
            _tmpType = NotificationTypeConverter.fromIntToNotificationType(cursor.getInt(_cursorIndexOfType));
            final String _tmpUserName;
            _tmpUserName = cursor.getString(_cursorIndexOfUserName);
            final String _tmpUserAvatar;
            _tmpUserAvatar = cursor.getString(_cursorIndexOfUserAvatar);
            final String _tmpTripId;
            _tmpTripId = cursor.getString(_cursorIndexOfTripId);
            final String _tmpTripName;
            _tmpTripName = cursor.getString(_cursorIndexOfTripName);
            final long _tmpTripStartDate;
            // The current trip dates are read as plain longs with no NULL check, unlike the old
            // dates below.
            _tmpTripStartDate = cursor.getLong(_cursorIndexOfTripStartDate);
            final long _tmpTripEndDate;
            _tmpTripEndDate = cursor.getLong(_cursorIndexOfTripEndDate);
            final String _tmpOldTripName;
            _tmpOldTripName = cursor.getString(_cursorIndexOfOldTripName);
            final Long _tmpOldTripStartDate;
            // Old trip dates are optional: a NULL column becomes a null Long, so a notification
            // without earlier dates keeps them null.
            if (cursor.isNull(_cursorIndexOfOldTripStartDate)) {
                _tmpOldTripStartDate = null;
            } else {
                _tmpOldTripStartDate = cursor.getLong(_cursorIndexOfOldTripStartDate);
            }
            final Long _tmpOldTripEndDate;
            if (cursor.isNull(_cursorIndexOfOldTripEndDate)) {
                _tmpOldTripEndDate = null;
            } else {
                _tmpOldTripEndDate = cursor.getLong(_cursorIndexOfOldTripEndDate);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfIsRead);
            // Nonzero means read, so 1 gives true and 0 gives false.
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHasAccepted;
            final Integer _tmp_1;
            // hasAccepted has three states: NULL stays null, 0 becomes false, and any other
            // integer, such as 1, becomes true.
            if (cursor.isNull(_cursorIndexOfHasAccepted)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfHasAccepted);
            }
            final Boolean _result_1;
            if (_tmp_1 == null) {
                _result_1 = null;
            } else {
                _result_1 = _tmp_1 != 0;
            }
            _tmpHasAccepted = _result_1;
            final String _tmpInvitationId;
            _tmpInvitationId = cursor.getString(_cursorIndexOfInvitationId);
            final String _tmpMessage;
            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
            // Arguments follow the constructor's order. Adjacent values such as the four Strings
            // from userName to tripName share a type, so swapping them would still compile.
            _item = new Notification(_tmpTimestamp,_tmpType,_tmpUserName,_tmpUserAvatar,_tmpTripId,_tmpTripName,_tmpTripStartDate,_tmpTripEndDate,_tmpOldTripName,_tmpOldTripStartDate,_tmpOldTripEndDate,_tmpIsRead,_tmpHasAccepted,_tmpInvitationId,_tmpMessage);
            // overlappingTrips is stored as a string and turned into a trip list by
            // TripBasicTypeConverter, then set after construction.
            _item.setOverlappingTrips(TripBasicTypeConverter.fromStringToTripList(cursor.getString(_cursorIndexOfOverlappingTrips)));
            _result.add(_item);
        }
        return _result;
    }
}
