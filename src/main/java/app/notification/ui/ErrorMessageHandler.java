/*
 * Takes one ErrorModel and passes it, together with the NotificationsFragment it was built with,
 * to R0. It then returns b0.l.a, and it keeps no state besides the fragment reference.
 */
package app.notification.ui;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;

public final class ErrorMessageHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {
    public final NotificationsFragment fragment;

    public ErrorMessageHandler(NotificationsFragment notificationsFragment) {
        super(1);
        this.fragment = notificationsFragment;
    }

    @Override
    public b0.l h(ErrorModel errorModel) {
        b0.r.c.h.g(errorModel, "it");
        f.e.d.d0.a.R0(this.fragment, errorModel);
        return b0.l.a;
    }
}
