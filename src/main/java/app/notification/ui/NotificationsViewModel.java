/*
 * Holds the notification list state for the screen. Pages come from the local notifications table
 * through a paged data source factory, and NotificationsBoundaryCallback requests further pages
 * when the end is reached. refresh clears stored data, resets the callback's paging counters and
 * runs MarkNotificationReadTask; once that succeeds, it requests page 1 and hands it to
 * FirstPageObserver. The other classes in this package set isLoading, isEmpty and errorEvent.
 */
package app.notification.ui;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.data.dao.NotificationDaoImpl;
import app.data.dao.NotificationDataSourceFactory;
import app.event.Event;
import app.repository.CoroutineErrorHandlerL;
import app.repository.MarkNotificationReadTask;
import app.repository.NotificationsRepository;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineExceptionHandler;

import v.a.r0;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel extends ViewModel {
    /**
     * Created before the paged list so that the same instance is passed to it and can be reset by
     * refresh.
     */
    public final NotificationsBoundaryCallback boundaryCallback;
    public final d0_2<Event<ErrorModel>> errorEvent;
    public final d0_2<Boolean> isEmpty;
    public final d0_2<Boolean> isLoading;
    /**
     * Combines several sources: the boundary callback's networkResult, the live paged list, and
     * the temporary results that refresh adds.
     */
    public final b0_2<androidx.paging.PagedList<Notification>> notificationsPagedList;
    public final NotificationsRepository notificationsRepository;

    public NotificationsViewModel(NotificationsRepository notificationsRepository2) {
        b0.r.c.h.g(notificationsRepository2, "notificationsRepository");
        this.notificationsRepository = notificationsRepository2;
        this.boundaryCallback = new NotificationsBoundaryCallback(x.a.a.a.a.V(this), this.notificationsRepository);
        new b0_2<>();
        this.notificationsPagedList = new b0_2<>();
        this.isEmpty = new d0_2<>();
        this.isLoading = new d0_2<>();
        this.errorEvent = new d0_2<>();
        b0_2<androidx.paging.PagedList<Notification>> pagedList = this.notificationsPagedList;
        NotificationsBoundaryCallback notificationsBoundaryCallback = this.boundaryCallback;
        // networkResult only drives PageStateObserver's logging and error handling, and its values
        // are never written into notificationsPagedList.
        pagedList.l(notificationsBoundaryCallback.networkResult, new PageStateObserver<>(this));
        y.t.h.e config = new y.t.h.e(10, 10, false, 30, Integer.MAX_VALUE);
        b0.r.c.h.c(config, "PagedList.Config.Builder\u2026IZE)\n            .build()");
        // The repository's DAO is cast to NotificationDaoImpl. If that field is null, throw null
        // raises a NullPointerException and construction fails.
        NotificationDaoImpl notificationDaoImpl = (NotificationDaoImpl) notificationsRepository2.notificationsDao;
        if (notificationDaoImpl != null) {
            // Rows are read newest first by timestamp.
            y.v.l query = y.v.l.j("SELECT * FROM notifications ORDER BY timestamp DESC", 0);
            NotificationDataSourceFactory notificationDataSourceFactory = new NotificationDataSourceFactory(notificationDaoImpl, query);
            Executor fetchExecutor = y.c.a.a.a.e;
            Executor notifyExecutor = y.c.a.a.a.d;
            // The same fetch executor is passed in two argument positions, and boundaryCallback
            // goes in as the last argument.
            y.t.f_2 livePagedList = new y.t.f_2(fetchExecutor, null, notificationDataSourceFactory, config, notifyExecutor, fetchExecutor, this.boundaryCallback);
            this.notificationsPagedList.l(livePagedList.b, new e0_2() {
                @Override
                public void a(Object o) {
                    androidx.paging.PagedList list = (androidx.paging.PagedList) o;
                    // Each list from the live paged list is passed straight on to
                    // notificationsPagedList.i.
                    NotificationsViewModel.this.notificationsPagedList.i(list);
                }
            });
        } else {
            throw null;
        }
    }

    /**
     * Called from RefreshListener, and from ActionResultObserver after a successful invite
     * response.
     */
    public final void refresh() {
        this.notificationsRepository.clearAll(x.a.a.a.a.V(this));
        NotificationsBoundaryCallback notificationsBoundaryCallback = this.boundaryCallback;
        // The counters are reset before the mark-read request. A later end-of-list run therefore
        // asks for page 1 + 1 = 2, and endReached no longer blocks it.
        notificationsBoundaryCallback.currentPage = 1;
        notificationsBoundaryCallback.loadedCount = 0;
        notificationsBoundaryCallback.endReached = false;
        NotificationsRepository notificationsRepository2 = this.notificationsRepository;
        v.a.d0_2 scope = x.a.a.a.a.V(this);
        // A fresh holder for this refresh's mark-read result; the error handler built below is
        // given the same holder.
        final d0_2 markReadResult = f.b.a.a.a.u(scope, "scope");
        f.e.d.d0.a.s0(scope, r0.b_4.plus(new CoroutineErrorHandlerL(CoroutineExceptionHandler.Key, markReadResult)), null, new MarkNotificationReadTask(notificationsRepository2, markReadResult, null), 2, null);
        // Each refresh adds a new source this way, and it is handed to m on both Success and
        // Error.
        this.notificationsPagedList.l(markReadResult, new e0_2() {
            @Override
            public void a(Object o) {
                Resource resource = (Resource) o;
                if (resource instanceof Resource.Loading) {
                    NotificationsViewModel.this.isLoading.i(Boolean.TRUE);
                } else if (resource instanceof Resource.Success) {
                    // Reload the list starting from the first page
                    NotificationsViewModel.this.notificationsPagedList.m(markReadResult);
                    NotificationsViewModel viewModel = NotificationsViewModel.this;
                    // Page 1 is fetched only after mark-read has succeeded. FirstPageObserver gets
                    // the same LiveData so it can pass it to m when done.
                    LiveData firstPage = viewModel.notificationsRepository.getNotificationsPage(x.a.a.a.a.V(viewModel), 1);
                    viewModel.notificationsPagedList.l(firstPage, new FirstPageObserver<>(viewModel, firstPage));
                } else if (resource instanceof Resource.Error) {
                    NotificationsViewModel.this.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
                    // On failure no first page is requested; only errorEvent and isLoading change.
                    NotificationsViewModel.this.isLoading.i(Boolean.FALSE);
                    NotificationsViewModel.this.notificationsPagedList.m(markReadResult);
                }
            }
        });
    }
}
