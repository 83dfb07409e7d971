/*
 * Handles the first-page request that NotificationsViewModel.refresh starts after mark-read
 * succeeds. It sets the view model's loading, empty and error state from each Resource. Once the
 * request finishes either way, it passes the page's LiveData to notificationsPagedList.m. Each
 * instance serves one page request, and its status messages use the tag
 * "--NotificationPagesState--".
 */
package app.notification.ui;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.NotificationPageResponse;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import java.util.ArrayList;

import y.o.d0_2;
import y.o.e0_2;

public final class FirstPageObserver<T> implements e0_2<Resource<NotificationPageResponse>> {
    /**
     * This is the same LiveData this instance was registered against in refresh. It is kept so it
     * can be passed to m when the request ends.
     */
    public final LiveData pageLiveData;
    public final NotificationsViewModel viewModel;

    public FirstPageObserver(NotificationsViewModel notificationsViewModel, LiveData liveData) {
        this.viewModel = notificationsViewModel;
        this.pageLiveData = liveData;
    }

    @Override
    public void a(Resource<NotificationPageResponse> resource) {
        if (resource instanceof Resource.Loading) {
            this.viewModel.isLoading.i(Boolean.TRUE);
            b0.r.c.h.g("--NotificationPagesState--", "tag");
            b0.r.c.h.g("first page is loading", "message");
        } else if (resource instanceof Resource.Success) {
            // Example: a page with 7 valid notifications gives "first page Success, loaded 7
            // items". With null data or a null list, append writes "null", giving "loaded null
            // items".
            StringBuilder builder = f.b.a.a.a.n("first page Success, loaded ");
            NotificationPageResponse notificationPageResponse = (NotificationPageResponse) ((Resource.Success) resource).getData();
            Integer itemCount = null;
            if (notificationPageResponse != null) {
                ArrayList<Notification> validNotifications = notificationPageResponse.getValidNotificationsForPage();
                if (validNotifications != null) {
                    itemCount = validNotifications.size();
                }
            }
            builder.append(itemCount);
            builder.append(" items");
            String sb = builder.toString();
            b0.r.c.h.g("--NotificationPagesState--", "tag");
            b0.r.c.h.g(sb, "message");
            d0_2<Boolean> isEmpty = this.viewModel.isEmpty;
            NotificationPageResponse notificationPageResponse2 = (NotificationPageResponse) ((Resource.Success) resource).getData();
            // isEmpty becomes null, not false, when the response carries no data.
            isEmpty.i(notificationPageResponse2 != null ? Boolean.valueOf(notificationPageResponse2.isEmpty()) : null);
            this.viewModel.isLoading.i(Boolean.FALSE);
            // Success and Error pass this page's LiveData to m. Loading leaves it in place.
            this.viewModel.notificationsPagedList.m(this.pageLiveData);
        } else if (resource instanceof Resource.Error) {
            StringBuilder errorBuilder = f.b.a.a.a.n("first page Error ");
            errorBuilder.append(this.viewModel.errorEvent);
            String sb2 = errorBuilder.toString();
            b0.r.c.h.g("--NotificationPagesState--", "tag");
            b0.r.c.h.g(sb2, "message");
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
            // Error clears the loading flag just as Success does, so isLoading cannot stay true
            // after a failed first page.
            this.viewModel.isLoading.i(Boolean.FALSE);
            this.viewModel.notificationsPagedList.m(this.pageLiveData);
        }
    }
}
