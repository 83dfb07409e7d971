package app.notification.ui;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.NotificationPageResponse;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.repository.NotificationsRepository;

import v.a.d0_2;

import y.o.b0_2;

/**
 * Holds paging state shared with the end-of-list requests. The view model's refresh resets
 * currentPage, loadedCount and endReached together.
 */
public final class NotificationsBoundaryCallback extends y.t.h.c<Notification> {
    public final b0_2<Resource<NotificationPageResponse>> networkResult;
    public final NotificationsRepository notificationsRepository;
    public final d0_2 scope;
    /**
     * Starts at 1, and refresh sets it back to 1. Requests ask for currentPage + 1, so the first
     * one fetches page 2.
     */
    public int currentPage = 1;

    // Reset when the notifications are refreshed
    public boolean endReached;

    // Reset when the notifications are refreshed
    public int loadedCount;

    public NotificationsBoundaryCallback(d0_2 scope, NotificationsRepository notificationsRepository) {
        b0.r.c.h.g(scope, "scope");
        b0.r.c.h.g(notificationsRepository, "notificationsRepository");
        this.scope = scope;
        this.notificationsRepository = notificationsRepository;
        this.networkResult = new b0_2<>();
    }

    /**
     * The list reached its last loaded item: the next page is requested, unless the last page
     * came already.
     */
    @Override
    public void onItemAtEndLoaded(Notification itemAtEnd) {
        if (this.endReached) {
            return;
        }
        f.e.d.d0.a.s0(this.scope, v.a.r0.a(), null, new OnItemAtEndLoadedCoroutine(this, null), 2, null);
    }
}
