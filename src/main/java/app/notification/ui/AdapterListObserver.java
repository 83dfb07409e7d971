/*
 * Passes each PagedList of notifications it receives to the adapter held by NotificationsFragment.
 */
package app.notification.ui;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;

import y.o.e0_2;

public final class AdapterListObserver<T> implements e0_2<androidx.paging.PagedList<Notification>> {
    public final NotificationsFragment fragment;

    public AdapterListObserver(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public void a(androidx.paging.PagedList<Notification> pagedList) {
        y.t.i adapter = this.fragment.adapter;
        // When the fragment's adapter field is null, m is called with the field name and throw
        // null then raises a NullPointerException, so the fragment must set adapter before any
        // list arrives.
        if (adapter != null) {
            adapter.b(pagedList);
        } else {
            b0.r.c.h.m("adapter");
            throw null;
        }
    }
}
