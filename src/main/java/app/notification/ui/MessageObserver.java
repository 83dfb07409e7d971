/*
 * Forwards each message string from the invite-response result to W0, along with the fragment held
 * by its NotificationSearchHandler and the fixed arguments false and 2.
 */
package app.notification.ui;

import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;

import y.o.e0_2;

public final class MessageObserver<T> implements e0_2<String> {
    public final NotificationSearchHandler owner;

    public MessageObserver(NotificationSearchHandler notificationSearchHandler) {
        this.owner = notificationSearchHandler;
    }

    @Override
    public void a(String message) {
        NotificationsFragment notificationsFragment = this.owner.fragment;
        b0.r.c.h.c(message, "it");
        f.e.d.d0.a.W0(notificationsFragment, message, false, 2);
    }
}
