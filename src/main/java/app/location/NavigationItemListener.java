/*
 * Handles taps on the bottom navigation bar. A tap on the already checked item is ignored.
 * Otherwise the item id is stored in activity.counter, and the view model's navigationCoordinator
 * is asked to show that tab. Home calls showHome. Notifications and profile each have their own
 * tag stack: an empty stack opens the tab's root screen on it, and a non-empty one shows the
 * fragment tagged by its top entry. BottomNavObserver reads counter to avoid reselecting the item.
 */
package app.location;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import app.navigation.screens.NavigationCoordinator;
import app.navigation.screens.Screen;

import b0.r.c.h;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        h.g(menuItem, "item");
        // Returning false for the checked item means repeat taps on the current tab navigate
        // nowhere and leave counter unchanged.
        if (menuItem.isChecked()) {
            return false;
        }
        // Stored before navigating, so BottomNavObserver's comparison with item ids already sees
        // this tab when the resulting screen arrives.
        this.activity.counter = menuItem.getItemId();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_home) {
            NavigationCoordinator navigationCoordinator = this.activity.getViewModel().navigationCoordinator;
            if (navigationCoordinator != null) {
                navigationCoordinator.showHome();
            } else {
                h.m("navigationCoordinator");
                throw null;
            }
        } else if (itemId == R.id.navigation_notifications) {
            NavigationCoordinator navigationCoordinator2 = this.activity.getViewModel().navigationCoordinator;
            if (navigationCoordinator2 != null) {
                // An empty notifications stack opens Screen.notifications on that stack. Otherwise
                // the fragment tagged by the top entry is shown, returning the tab to its last
                // screen.
                if (navigationCoordinator2.notificationsTagsStack.empty()) {
                    NavigationCoordinator.openScreen(navigationCoordinator2, Screen.notifications, navigationCoordinator2.notificationsTagsStack, null, 4);
                    return true;
                }
                String tag = (String) navigationCoordinator2.notificationsTagsStack.peek();
                h.c(tag, "notificationsTagsStack.peek()");
                NavigationCoordinator.showFragmentByTag(navigationCoordinator2, null, tag, navigationCoordinator2.notificationsTagsStack, 0, 0, null, 57);
                return true;
            }
            h.m("navigationCoordinator");
            throw null;
        } else if (itemId == R.id.navigation_profile) {
            NavigationCoordinator navigationCoordinator3 = this.activity.getViewModel().navigationCoordinator;
            if (navigationCoordinator3 != null) {
                // Same rule as the notifications branch, applied to the profile stack and
                // Screen.profile.
                if (navigationCoordinator3.profileTagsStack.empty()) {
                    NavigationCoordinator.openScreen(navigationCoordinator3, Screen.profile, navigationCoordinator3.profileTagsStack, null, 4);
                } else {
                    String tag = (String) navigationCoordinator3.profileTagsStack.peek();
                    h.c(tag, "profileTagsStack.peek()");
                    NavigationCoordinator.showFragmentByTag(navigationCoordinator3, null, tag, navigationCoordinator3.profileTagsStack, 0, 0, null, 57);
                }
            } else {
                h.m("navigationCoordinator");
                throw null;
            }
        }
        // Any other item id is reported as handled without navigating.
        return true;
    }

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
