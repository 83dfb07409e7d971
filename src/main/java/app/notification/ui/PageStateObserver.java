/*
 * Handles each page result that reaches NotificationsViewModel through the boundary callback's
 * networkResult. Loading and Success only build a status message under the tag
 * "--NotificationPagesState--". Error also wraps the error in an Event on errorEvent and sets
 * isLoading to false. Unlike FirstPageObserver, it never changes isEmpty or the paged list.
 */
package app.notification.ui;

import com.lordevel.iqnautics_android.data.models.Notification;
import com.lordevel.iqnautics_android.data.models.NotificationPageResponse;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import java.util.ArrayList;

import y.o.e0_2;

public final class PageStateObserver<T> implements e0_2<Resource<NotificationPageResponse>> {
    public final NotificationsViewModel viewModel;

    public PageStateObserver(NotificationsViewModel notificationsViewModel) {
        this.viewModel = notificationsViewModel;
    }

    @Override
    public void a(Resource<NotificationPageResponse> resource) {
        String sb;
        if (resource instanceof Resource.Loading) {
            sb = "is loading";
        } else if (resource instanceof Resource.Success) {
            StringBuilder builder = f.b.a.a.a.n("Success, loaded page = ");
            NotificationPageResponse notificationPageResponse = (NotificationPageResponse) ((Resource.Success) resource).getData();
            // Example: page 3 with 10 valid notifications gives "Success, loaded page = 3 has 10
            // items". Null data makes both numbers print as "null".
            builder.append(notificationPageResponse != null ? Integer.valueOf(notificationPageResponse.getPage()) : null);
            builder.append(" has ");
            NotificationPageResponse notificationPageResponse2 = (NotificationPageResponse) ((Resource.Success) resource).getData();
            Integer itemCount = null;
            if (notificationPageResponse2 != null) {
                ArrayList<Notification> validNotifications = notificationPageResponse2.getValidNotificationsForPage();
                if (validNotifications != null) {
                    itemCount = validNotifications.size();
                }
            }
            builder.append(itemCount);
            builder.append(" items");
            sb = builder.toString();
        } else if (resource instanceof Resource.Error) {
            StringBuilder errorBuilder = f.b.a.a.a.n("Error ");
            errorBuilder.append(this.viewModel.errorEvent);
            sb = errorBuilder.toString();
            b0.r.c.h.g("--NotificationPagesState--", "tag");
            b0.r.c.h.g(sb, "message");
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
            this.viewModel.isLoading.i(Boolean.FALSE);
            // Returns early because the message has already been passed on above; the shared tail
            // below serves only Loading and Success.
            return;
        } else {
            // Any other Resource type produces no message and no state change.
            return;
        }
        b0.r.c.h.g("--NotificationPagesState--", "tag");
        b0.r.c.h.g(sb, "message");
    }
}
