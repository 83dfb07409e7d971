/*
 * Writes a list of notifications through the dao's insertion adapter when called.
 * NotificationDaoImpl.insertNotifications builds a new one for each call and passes it to y.v.b.a.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Notification;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class InsertNotificationsCallable implements Callable<b0.l> {
    public final NotificationDaoImpl dao;
    public final ArrayList<Notification> notifications;

    @Override
    public b0.l call() {
        this.dao.__db.c();
        try {
            this.dao.__insertionAdapterOfNotification.e(this.notifications);
            this.dao.__db.m();
            return b0.l.a;
        } finally {
            this.dao.__db.h();
        }
    }

    public InsertNotificationsCallable(
            NotificationDaoImpl dao,
            ArrayList<Notification> notifications) {
        this.dao = dao;
        this.notifications = notifications;
    }

}
