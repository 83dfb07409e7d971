/*
 * Stores Notification rows in the notifications table. The constructor builds two objects: an
 * insertion adapter holding an INSERT OR REPLACE query with a binder for all sixteen columns, and
 * a statement object whose query deletes every row. insertNotifications and clearAll each wrap
 * their work in a Callable (InsertNotificationsCallable or DeleteAllNotificationsCallable) and
 * pass it, with __db, true and the continuation, to y.v.b.a, returning whatever that returns. The
 * callables read the fields __db, __insertionAdapterOfNotification and __preparedStmtOfDeleteAll
 * directly from this object.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.NotificationTypeConverter;
import com.lordevel.iqnautics_android.data.models.TripBasicTypeConverter;

public final class NotificationDaoImpl extends NotificationDao {
    public final y.v.j __db;

    public final y.v.d<Notification> __insertionAdapterOfNotification;

    public final y.v.o __preparedStmtOfDeleteAll;

    public NotificationDaoImpl(final y.v.j __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotification = new y.v.d<Notification>(__db) {
            @Override
            public String b() {
                // Under INSERT OR REPLACE, a row that conflicts with an existing row on a unique
                // key replaces that row instead of failing. The sixteen placeholders are bound in
                // column order by d below.
                return "INSERT OR REPLACE INTO `notifications` (`overlappingTrips`,`timestamp`,`type`,`userName`,`userAvatar`,`tripId`,`tripName`,`tripStartDate`,`tripEndDate`,`oldTripName`,`oldTripStartDate`,`oldTripEndDate`,`isRead`,`hasAccepted`,`invitationId`,`message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one Notification to placeholders 1 to 16, in the column order of the query.
            // Each nullable reference field is bound with bindNull when null; every other value is
            // bound as a string or a long.
            @Override
            public void d(y.x.a.f.f_2 stmt, Notification value) {
                // The overlapping trips list is stored as one string made by
                // TripBasicTypeConverter, and a null result is written as NULL.
                final String _tmp = TripBasicTypeConverter.fromTripListToString(value.getOverlappingTrips());
                if (_tmp == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindString(1, _tmp);
                }
                final long _tmp_1 = value.getTimestamp();
                stmt.e.bindLong(2, _tmp_1);
                // The type is stored as the integer that NotificationTypeConverter returns, with
                // no null check before binding.
                final long _tmp_2 = NotificationTypeConverter.fromNotificationTypeToInt(value.getType());
                stmt.e.bindLong(3, _tmp_2);
                if (value.getUserName() == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.getUserName());
                }
                if (value.getUserAvatar() == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.getUserAvatar());
                }
                if (value.getTripId() == null) {
                    stmt.e.bindNull(6);
                } else {
                    stmt.e.bindString(6, value.getTripId());
                }
                if (value.getTripName() == null) {
                    stmt.e.bindNull(7);
                } else {
                    stmt.e.bindString(7, value.getTripName());
                }
                final long _tmp_3 = value.getTripStartDate();
                stmt.e.bindLong(8, _tmp_3);
                final long _tmp_4 = value.getTripEndDate();
                stmt.e.bindLong(9, _tmp_4);
                if (value.getOldTripName() == null) {
                    stmt.e.bindNull(10);
                } else {
                    stmt.e.bindString(10, value.getOldTripName());
                }
                // The old start and end dates are compared with null, so a missing date is stored
                // as NULL rather than 0.
                if (value.getOldTripStartDate() == null) {
                    stmt.e.bindNull(11);
                } else {
                    stmt.e.bindLong(11, value.getOldTripStartDate());
                }
                if (value.getOldTripEndDate() == null) {
                    stmt.e.bindNull(12);
                } else {
                    stmt.e.bindLong(12, value.getOldTripEndDate());
                }
                // Booleans are stored as 1 or 0. isRead is primitive, so column 13 is never NULL.
                final int _tmp_5 = value.isRead() ? 1 : 0;
                stmt.e.bindLong(13, _tmp_5);
                // hasAccepted has three states. Null stays NULL, true binds 1 and false binds 0 at
                // position 14.
                final Integer _tmp_6;
                if (value.getHasAccepted() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getHasAccepted() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.e.bindNull(14);
                } else {
                    stmt.e.bindLong(14, _tmp_6);
                }
                if (value.getInvitationId() == null) {
                    stmt.e.bindNull(15);
                } else {
                    stmt.e.bindString(15, value.getInvitationId());
                }
                if (value.getMessage() == null) {
                    stmt.e.bindNull(16);
                } else {
                    stmt.e.bindString(16, value.getMessage());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new y.v.o(__db) {
            @Override
            public String b() {
                // The query has no WHERE clause, so running it removes every row of notifications.
                final String _query = "DELETE FROM notifications ";
                return _query;
            }
        };
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object insertNotifications(java.util.ArrayList<Notification> notifications, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A new callable is made for each call. It keeps a reference to the given list and reads
        // it only when it runs.
        return y.v.b.a(__db, true, (java.util.concurrent.Callable) new InsertNotificationsCallable(this, notifications), continuation);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object clearAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Same pattern as insertNotifications, with a callable that needs only this dao.
        return y.v.b.a(__db, true, (java.util.concurrent.Callable) new DeleteAllNotificationsCallable(this), continuation);
    }
}
