/*
 * Keeps the bottom navigation selection in step with each Screen it receives, then passes that
 * screen to MainActivity.handleScreenChange. Home selects the home item and notifications selects
 * the notifications item. Profile, settings and editProfile all select the profile item. Each
 * selection is made only when activity.counter does not already hold that item id. A null screen
 * does nothing at all. Any other screen changes no selection but still reaches handleScreenChange.
 */
package app.location;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import app.ids.ResourceIds;
import app.navigation.screens.Screen;

import b0.r.c.h;

import y.o.e0_2;

public final class BottomNavObserver<T> implements e0_2 {
    public final MainActivity activity;

    @Override
    public void a(Object o) {
        Screen screen = (Screen) o;
        if (screen != null) {
            if (h.b(screen, Screen.home)) {
                // NavigationItemListener writes counter with the id of the last item it handled.
                // Comparing against it skips selecting the item that is already recorded as
                // current.
                if (this.activity.counter != R.id.navigation_home) {
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) this.activity._$_findCachedViewById(ResourceIds.menuBottom);
                    h.c(bottomNavigationView, "menuBottom");
                    bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                }
            } else if (h.b(screen, Screen.notifications)) {
                if (this.activity.counter != R.id.navigation_notifications) {
                    BottomNavigationView bottomNavigationView2 = (BottomNavigationView) this.activity._$_findCachedViewById(ResourceIds.menuBottom);
                    h.c(bottomNavigationView2, "menuBottom");
                    bottomNavigationView2.setSelectedItemId(R.id.navigation_notifications);
                }
            } else if (h.b(screen, Screen.profile) || h.b(screen, Screen.settings) || h.b(screen, Screen.editProfile)) {
                if (this.activity.counter != R.id.navigation_profile) {
                    BottomNavigationView bottomNavigationView3 = (BottomNavigationView) this.activity._$_findCachedViewById(ResourceIds.menuBottom);
                    h.c(bottomNavigationView3, "menuBottom");
                    bottomNavigationView3.setSelectedItemId(R.id.navigation_profile);
                }
            }
            // Runs for every non-null screen, whether or not a selection was made above.
            MainActivity.handleScreenChange(this.activity, screen);
        }
    }

    public BottomNavObserver(MainActivity activity) {
        this.activity = activity;
    }
}
