/*
 * Reads the unread count from the user's NotificationsInfo and updates the notifications item of
 * the bottom navigation with it. A count of 0 goes to J0. Any other count goes to P0 together with
 * a short label.
 */
package app.location;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.NotificationsInfo;
import com.lordevel.iqnautics_android.data.models.User;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import app.ids.ResourceIds;

import b0.r.c.h;

import y.o.e0_2;

public final class UnreadBadgeObserver<T> implements e0_2 {
    public final MainActivity activity;

    @Override
    public void a(Object o) {
        User user = (User) o;
        // A null user, NotificationsInfo or unread count leaves the bottom navigation unchanged.
        if (user != null) {
            NotificationsInfo notifications = user.getNotificationsInfo();
            if (notifications != null) {
                Number unread = notifications.getUnread();
                if (unread != null) {
                    int intValue = unread.intValue();
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) this.activity._$_findCachedViewById(ResourceIds.menuBottom);
                    h.c(bottomNavigationView, "menuBottom");
                    h.g(bottomNavigationView, "$this$showBadge");
                    // Only an exact zero goes to J0; every other value, including a negative one,
                    // takes the labelled branch.
                    if (intValue == 0) {
                        f.e.d.d0.a.J0(bottomNavigationView, R.id.navigation_notifications);
                    } else {
                        // The label is capped at two characters: 5 gives "5", while 10 or 12 give
                        // "9+".
                        f.e.d.d0.a.P0(bottomNavigationView, R.id.navigation_notifications, intValue <= 9 ? String.valueOf(intValue) : "9+");
                    }
                }
            }
        }
    }

    public UnreadBadgeObserver(MainActivity activity) {
        this.activity = activity;
    }
}
