/*
 * Declares the notification calls: notifications/update, a toggle of the push setting, a single
 * notification by id, and a paged list of all of them. Each method returns Object and takes a
 * continuation last. None of them sends a body.
 */
package app.api.notifications;

import com.lordevel.iqnautics_android.data.models.ApiResponse;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.NotificationResponse;
import com.lordevel.iqnautics_android.data.models.Page;
import com.lordevel.iqnautics_android.data.models.PushNotificationToggleResponse;

import f0.g0;
import f0.n0.e;
import f0.n0.l;
import f0.n0.q;
import f0.n0.r;

public interface NotificationsApi {

    @l("notifications/update")
    Object updateNotifications(b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @e("notifications/all")
    Object getAllNotifications(@r("limit") int limit, @r("page") int pages,
        b0.o.d<? super g0<ApiResponse<Page<NotificationResponse>>>> continuation);

    @l("notifications/toggle-setting")
    Object toggleNotificationSetting(b0.o.d<? super g0<ApiResponse<PushNotificationToggleResponse>>> continuation);

    @e("notifications/{id}")
    Object getNotification(@q("id") String id, b0.o.d<? super g0<ApiResponse<NotificationResponse>>> continuation);
}
