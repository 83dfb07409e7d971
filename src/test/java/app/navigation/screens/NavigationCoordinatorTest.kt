/*
 * Signs a user in by storing its token in the TOKEN preferences, grants fine location and starts
 * MainActivity. It then switches tabs through the bottom menu. After each step it reads the tag of
 * the one fragment visible in flNavigation and the contents of the coordinator's profileTagsStack.
 */
package app.navigation.screens

import android.Manifest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The navigator's stack rules, through the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NavigationCoordinatorTest {

    @Test
    fun eachTabKeepsItsStackBackPopsWithinTheTabAndBackAtItsRootGoesHome() {
        val app = MyApplication.getInstance()
        TestBackend.server.addUser("navigator@example.com", "Navi", "token-of-navigator")
        // commit, rather than apply, writes the token synchronously, before the activity is built.
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-navigator").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.menuBottom)!!
        val coordinator = activity.viewModel.navigationCoordinator
        fun shown(): String? {
            // A never-true condition makes runUntil simply let queued work run for its whole
            // limit.
            runUntil(1) { false }
            // single fails unless exactly one fragment in flNavigation is visible, so a tab left
            // showing would fail the test.
            return activity.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.flNavigation }.tag
        }

        menu.selectedItemId = R.id.navigation_profile
        assertEquals("ProfileScreen", shown())
        activity.findViewById<android.view.View>(R.id.btSettings)!!.performClick()
        assertEquals("SettingsScreen", shown())

        menu.selectedItemId = R.id.navigation_notifications
        assertEquals("NotificationsScreen", shown())
        menu.selectedItemId = R.id.navigation_home
        assertEquals("HomeScreen", shown())
        menu.selectedItemId = R.id.navigation_profile
        // Coming back to the profile tab shows SettingsScreen, the top of that tab's stack, rather
        // than its root.
        assertEquals("SettingsScreen", shown())
        assertEquals(listOf("ProfileScreen", "SettingsScreen"), coordinator.profileTagsStack.toList())

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("ProfileScreen", shown())
        assertEquals(listOf("ProfileScreen"), coordinator.profileTagsStack.toList())
        // After back, the settings fragment is removed from the manager, not merely hidden.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("SettingsScreen"))

        // With only the root left on the profile stack, goBack moves to the home tab and selects
        // its menu item.
        coordinator.goBack(Screen.profile, null, coordinator.profileTagsStack)
        assertEquals("HomeScreen", shown())
        assertEquals(R.id.navigation_home, menu.selectedItemId)
    }
}
