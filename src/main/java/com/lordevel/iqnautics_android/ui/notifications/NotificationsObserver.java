/*
 * Mirrors Boolean values into the NotificationsFragment's views: kind 0 sets the swipe-to-refresh
 * spinner from a loading flag, and kind 1 shows the empty-list text when the value is true. Any
 * other kind throws a NullPointerException.
 */
package com.lordevel.iqnautics_android.ui.notifications;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.ids.ResourceIds;

import y.o.e0_2;

public final class NotificationsObserver<T> implements e0_2 {
    public final int kind;
    public final Object fragment;

    public NotificationsObserver(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void a(Object value) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean noItems = (Boolean) value;
                TextView textView = (TextView) ((NotificationsFragment) this.fragment).findCachedView(ResourceIds.tvNoNotifications);
                // 0 and 8 are View.VISIBLE and View.GONE, so a false value takes the text out of
                // the layout rather than only hiding it.
                textView.setVisibility(noItems.booleanValue() ? 0 : 8);
                return;
            }
            throw null;
        }
        Boolean isLoading = (Boolean) value;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((NotificationsFragment) this.fragment).findCachedView(ResourceIds.srlNotifications);
        swipeRefreshLayout.setRefreshing(isLoading.booleanValue());
    }

}
