/*
 * Responds to an invite. Given a query string and an accept flag, it calls respondToInvite on the
 * view model's repository and feeds that result into a new b0_2 through ActionResultObserver. It
 * then attaches MessageObserver to the holder for the fragment's view lifecycle.
 */
package app.notification.ui;

import b0.r.b.p;

import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;

import y.o.b0_2;

public final class NotificationSearchHandler extends b0.r.c.i implements p<String, Boolean, b0.l> {
    public final NotificationsFragment fragment;

    public NotificationSearchHandler(NotificationsFragment notificationsFragment) {
        super(2);
        this.fragment = notificationsFragment;
    }

    @Override
    public Object e(Object query, Object accepted) {
        String str = (String) query;
        Boolean bool = (Boolean) accepted;
        // accepted must be a non-null Boolean, since unboxing a null raises a
        // NullPointerException.
        boolean booleanValue = bool.booleanValue();
        NotificationsViewModel viewModel = NotificationsFragment.getViewModel(this.fragment);
        if (viewModel != null) {
            b0_2 result = new b0_2<>();
            // With a null query no request is made, yet MessageObserver is still attached to the
            // empty result.
            if (str != null) {
                result.l(viewModel.notificationsRepository.respondToInvite(x.a.a.a.a.V(viewModel), str, booleanValue), new ActionResultObserver<>(viewModel, booleanValue, result));
            }
            result.f(this.fragment.getViewLifecycleOwner(), new MessageObserver<>(this));
        } else {
            throw null;
        }
        return b0.l.a;
    }
}
