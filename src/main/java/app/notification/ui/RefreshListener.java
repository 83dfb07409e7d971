/*
 * Connects the swipe-to-refresh gesture to the screen. Each pull fetches the fragment's view model
 * and calls refresh, which reloads notifications from page 1.
 */
package app.notification.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public RefreshListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onRefresh() {
        NotificationsFragment.getViewModel(this.fragment).refresh();
    }
}
