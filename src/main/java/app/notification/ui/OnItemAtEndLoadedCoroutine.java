/*
 * Coroutine body that NotificationsBoundaryCallback.onItemAtEndLoaded passes to s0. It asks the
 * repository for the next notification page and adds that LiveData as a source of the callback's
 * networkResult, with NotificationPageObserver handling its values. j makes a fresh copy bound to
 * a completion and stores the scope it is given, while e and l both run the same request. The page
 * number is read from currentPage at run time, so a refresh that resets it changes which page the
 * next run asks for.
 */
package app.notification.ui;

import androidx.lifecycle.LiveData;

import b0.r.b.p;

import com.lordevel.iqnautics_android.data.models.NotificationPageResponse;
import com.lordevel.iqnautics_android.data.models.Resource;

import v.a.d0_2;

import y.o.b0_2;

@b0.o.j.a.e(c = "com.lordevel.iqnautics_android.ui.notifications.NotificationsBoundaryCallback$onItemAtEndLoaded$1", f = "NotificationsBoundaryCallback.kt", l = {}, m = "invokeSuspend")
public final class OnItemAtEndLoadedCoroutine extends b0.o.j.a.h implements p<d0_2, b0.o.d<? super b0.l>, Object> {
    public final NotificationsBoundaryCallback boundaryCallback;
    // Set only on copies made by j; the instance built in onItemAtEndLoaded leaves it null.
    public d0_2 scope;

    public OnItemAtEndLoadedCoroutine(NotificationsBoundaryCallback notificationsBoundaryCallback, b0.o.d completion) {
        super(2, completion);
        this.boundaryCallback = notificationsBoundaryCallback;
    }

    @Override
    public final b0.o.d<b0.l> j(Object obj, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        // Each call returns a new instance that shares the same boundaryCallback, so the paging
        // counters stay shared across copies.
        OnItemAtEndLoadedCoroutine onItemAtEndLoadedCoroutine = new OnItemAtEndLoadedCoroutine(this.boundaryCallback, completion);
        onItemAtEndLoadedCoroutine.scope = (d0_2) obj;
        return (b0.o.d<b0.l>) (b0.o.d) onItemAtEndLoadedCoroutine;
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        b0.o.d<? super b0.l> completion = (b0.o.d<? super b0.l>) continuation;
        b0.r.c.h.g(completion, "completion");
        NotificationsBoundaryCallback notificationsBoundaryCallback = this.boundaryCallback;
        completion.c();
        f.e.d.d0.a.g1(b0.l.a);
        // Requests the page after the current one; the counter itself is not changed here
        int nextPage = notificationsBoundaryCallback.currentPage + 1;
        b0_2<Resource<NotificationPageResponse>> networkResult = notificationsBoundaryCallback.networkResult;
        // The repository call uses the callback's own scope, not this instance's scope field.
        LiveData<Resource<NotificationPageResponse>> notificationsPage = notificationsBoundaryCallback.notificationsRepository.getNotificationsPage(notificationsBoundaryCallback.scope, nextPage);
        // Each run adds another page LiveData to networkResult. With currentPage at 1, as right
        // after a refresh, a run asks for page 2.
        networkResult.l(notificationsPage, new NotificationPageObserver<>(notificationsBoundaryCallback, notificationsPage));
        return b0.l.a;
    }

    @Override
    public final Object l(Object result) {
        // l first applies g1 to the incoming result, then issues the same request as e.
        f.e.d.d0.a.g1(result);
        NotificationsBoundaryCallback notificationsBoundaryCallback = this.boundaryCallback;
        // Requests the page after the current one; the counter itself is not changed here
        int nextPage = notificationsBoundaryCallback.currentPage + 1;
        b0_2<Resource<NotificationPageResponse>> networkResult = notificationsBoundaryCallback.networkResult;
        LiveData<Resource<NotificationPageResponse>> notificationsPage = notificationsBoundaryCallback.notificationsRepository.getNotificationsPage(notificationsBoundaryCallback.scope, nextPage);
        networkResult.l(notificationsPage, new NotificationPageObserver<>(notificationsBoundaryCallback, notificationsPage));
        return b0.l.a;
    }
}
