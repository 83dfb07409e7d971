/*
 * Each call to a() builds a new NotificationDataSource over the notifications table. It uses __db
 * from the NotificationDaoImpl held in the database field, and the statement given to the
 * constructor.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Notification;

public class NotificationDataSourceFactory extends y.t.e.a<Integer, Notification> {

    public final NotificationDaoImpl database;
    public final y.v.l statement;

    public NotificationDataSourceFactory(final NotificationDaoImpl database,
                                final y.v.l statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public y.t.e a() {
        return new NotificationDataSource(this, database.__db, statement, false,"notifications");
    }
}
