/*
 * Handles the result of an invite response for NotificationsViewModel. A success message goes to
 * the shared result holder and the list is reloaded; an error is wrapped in an Event on errorEvent
 * and ends the loading state.
 */
package app.notification.ui;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.e0_2;

public final class ActionResultObserver<T> implements e0_2<Resource<Empty>> {
    public final b0_2 result;
    public final NotificationsViewModel viewModel;

    public ActionResultObserver(NotificationsViewModel notificationsViewModel, boolean shouldRefresh, b0_2 result) {
        this.viewModel = notificationsViewModel;
        this.result = result;
    }

    @Override
    public void a(Resource<Empty> resource) {
        // Loading values are ignored here, and any Resource type other than Success or Error is
        // ignored as well.
        if (!(resource instanceof Resource.Loading)) {
            if (resource instanceof Resource.Success) {
                b0_2 result = this.result;
                Empty empty = (Empty) ((Resource.Success) resource).getData();
                String str = null;
                if (empty != null) {
                    str = empty.getMessage();
                }
                // Falls back to the text "Success" when the data or its message is null, so
                // result.i never gets null.
                if (str == null) {
                    str = "Success";
                }
                result.i(str);
                // The list reload runs only after a successful response and after the message has
                // been passed on.
                this.viewModel.refresh();
            } else if (resource instanceof Resource.Error) {
                this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
                this.viewModel.isLoading.i(Boolean.FALSE);
            }
        }
    }
}
