/*
 * Drives MainActivity under Robolectric against TestBackend.server. Each test seeds users, trips,
 * members or notifications on that server, stores a token in the TOKEN preferences and grants or
 * denies fine location. It then launches the activity and polls with runUntil until the UI or the
 * local database reaches the expected state. The shown and badge helpers read back which tab
 * fragment is visible in flNavigation and what the notifications badge displays, and texts
 * flattens a view tree into its strings. Tests that write to TestBackend.scripted remove their
 * entry in finally, because that map lives on TestBackend and outlasts a single test.
 */
package com.lordevel.iqnautics_android.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.map.MapState
import app.navigation.screens.Screen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The main screen shell, from MainActivity as the login check opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MainShellTest {
    /**
     * This is a getter, so each use fetches the application instance of the current Robolectric
     * run instead of one captured when the test object was built.
     */
    private val app get() = MyApplication.getInstance()
    private val server get() = TestBackend.server

    /**
     * Registers a user whose token is token-of-<name> and stores that same token under TOKEN, so
     * the stored token matches the one the server knows. It grants fine location so the launch is
     * not interrupted by a permission request, and returns the server's id so tests can attach
     * trips and notifications to that user.
     */
    private fun signIn(name: String): String {
        val id = server.addUser("$name@example.com", name, "token-of-$name")
        // commit() writes synchronously, so the token is in place before any activity is built.
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-$name").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return id
    }

    /**
     * Builds and resumes the activity, then lets queued work run. The condition never holds, so
     * nothing ends that wait early.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        runUntil(2) { false }
        return activity
    }

    /**
     * Only visible fragments hosted in flNavigation count, so a hidden tab still held by the
     * manager is not reported. The result is their tags, for example listOf("HomeScreen").
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filter { it.isVisible && it.id == R.id.flNavigation }.map { it.tag }

    /**
     * Recurses depth first. A TextView, which includes buttons because they extend it, gives its
     * own text; a ViewGroup joins its children's lists in child order; any other view gives
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks for badge_text_view inside the notifications item of the bottom bar. The ?. chain
     * yields null when no badge view exists, and the tests read that as no badge.
     */
    private fun badge(activity: MainActivity) = activity.findViewById<BottomNavigationView>(R.id.menuBottom)!!
        .findViewById<ViewGroup>(R.id.navigation_notifications)!!.findViewById<TextView>(R.id.badge_text_view)?.text?.toString()

    @Test
    fun theTabsShowTheirScreensAndTheBarHidesWhereAScreenHidesIt() {
        signIn("tabs")
        val activity = launch()
        val menu = activity.findViewById<BottomNavigationView>(R.id.menuBottom)!!
        // Home is the starting tab, and no ErrorDialog may appear while the seeded backend answers
        // normally.
        assertEquals(listOf("HomeScreen"), shown(activity))
        assertTrue(activity.supportFragmentManager.fragments.none { it.tag == "ErrorDialog" })

        // Setting selectedItemId acts like a tap on the tab, and each wait polls until the
        // fragment switch has landed.
        menu.selectedItemId = R.id.navigation_notifications
        runUntil(2) { shown(activity) == listOf("NotificationsScreen") }
        assertEquals(listOf("NotificationsScreen"), shown(activity))
        menu.selectedItemId = R.id.navigation_profile
        runUntil(2) { shown(activity) == listOf("ProfileScreen") }
        assertEquals(listOf("ProfileScreen"), shown(activity))

        // Calls the view model's e with Screen.editProfile; after that, EditProfileScreen is
        // expected to show and the bottom bar to be GONE.
        activity.viewModel.e(Screen.editProfile)
        runUntil(2) { menu.visibility == View.GONE }
        assertEquals(listOf("EditProfileScreen"), shown(activity))
        assertEquals(View.GONE, menu.visibility)
    }

    @Test
    fun theNotificationsTabShowsTheUnreadCountAndNineAtMost() {
        val many = signIn("many-unread")
        val other = server.addUser("sender-of-many@example.com", "Sender", null)
        // The end value is 86,400 seconds after the start value.
        val trip = server.addTrip(other, "Regatta", 2_000_000_000, 2_000_086_400)
        // Twelve notifications is more than nine, so the badge must read 9+ instead of 12.
        repeat(12) { server.addNotification(many, "FLOTILLA_CANCELED", other, trip, null) }
        val activity = launch()
        runUntil { badge(activity) != null }
        assertEquals("9+", badge(activity))

        // signIn overwrites the stored token, so the second activity runs as a user with no
        // notifications, and for that user no badge view is expected at all.
        signIn("none-unread")
        val quiet = launch()
        runUntil(3) { false }
        assertNull(badge(quiet))
    }

    @Test
    fun aFailedRequestShowsItsErrorAndLoadingShowsTheOverlay() {
        signIn("failing-profile")
        // Every call to /users/profile now gets a 500 with this body, so its message must appear
        // among the ErrorDialog's texts.
        TestBackend.scripted["/users/profile"] = 500 to """{"success":false,"message":"Profile unavailable","errors":[]}"""
        try {
            val activity = launch()
            runUntil { activity.supportFragmentManager.findFragmentByTag("ErrorDialog") != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("ErrorDialog")!!
            // The assertion message is the list of the dialog's texts, so a failure shows what the
            // dialog actually held.
            assertTrue(texts(dialog.requireView()).toString(), "Profile unavailable" in texts(dialog.requireView()))

            // After i(true) on the view model's loading, the lLoading overlay is expected to be
            // visible.
            activity.viewModel.loading.i(true)
            runUntil(1) { false }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lLoading)!!.visibility)
        } finally {
            TestBackend.scripted.remove("/users/profile")
        }
    }

    @Test
    fun anInviteLinkAcceptsTheInvitationRefreshesTheTripsAndShowsTheMessage() {
        val guest = signIn("invited-guest")
        val owner = server.addUser("inviting-owner@example.com", "Owner", null)
        val trip = server.addTrip(owner, "Island hop", 2_000_000_000, 2_000_086_400)
        // The invitation notification's id becomes notificationId in the link, with
        // response=accept.
        server.addMember(trip, guest, false)
        val invite = server.addNotification(guest, "FLOTILLA_INVITATION", owner, trip, null)
        val link = Uri.parse("https://app.example/download?notificationId=$invite&response=accept")

        // tapped outside the app: the activity the package manager resolves for the link hands it on
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity returns null when no activity matches the intent, and !! turns that into
        // a test failure.
        val resolved = Class.forName(app.packageManager.resolveActivity(view, 0)!!.activityInfo.name).asSubclass(Activity::class.java)
        val first = Robolectric.buildActivity(resolved, view).setup().get()
        var next: Intent? = null
        // The also block keeps the intent, because nextStartedActivity removes it from the
        // shadow's queue and a second read would not return it.
        runUntil { shadowOf(first).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Robolectric does not start activities on its own, so the forwarded intent is launched by
        // hand.
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        val root = activity.window.decorView
        runUntil { "Response sent" in texts(root) }
        assertTrue(texts(root).toString(), "Response sent" in texts(root))
        // After the message appears, the local trip table is polled until it contains the invited
        // trip.
        runUntil { runBlocking { IqnDatabase.getInstance(app).tripDao().getAllTrips() }.any { it.trip?.id == trip } }
        assertTrue(runBlocking { IqnDatabase.getInstance(app).tripDao().getAllTrips() }.any { it.trip?.id == trip })
    }

    /** As the running trip's notification (SocketIoService) reopens the single-task main screen. */
    @Test
    fun fromCurrentOpensTheCurrentTripOnTheMap() {
        val skipper = signIn("current-skipper")
        // The time is in seconds since the epoch, so the trip runs from one hour ago to one hour
        // ahead and now falls inside it.
        val now = System.currentTimeMillis() / 1000
        server.addTrip(skipper, "Today's sail", now - 3600, now + 3600)
        // The controller is kept so that a second intent can be delivered later to the same live
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        runUntil(3) { false }
        val home = controller.get().supportFragmentManager.findFragmentByTag("HomeScreen") as HomeFragment
        // Before any extra arrives, the home map starts in HOME_PEEK.
        assertEquals(MapState.HOME_PEEK, home.viewModel.mapState.value)

        // newIntent delivers from_current to the running activity, and the same HomeFragment must
        // then switch to CURRENT_TRIP_MAP.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("from_current", true))
        runUntil(3) { false }
        assertEquals(MapState.CURRENT_TRIP_MAP, home.viewModel.mapState.value)
    }

    @Test
    fun fromNotificationOpensTheNotificationsTab() {
        signIn("notified")
        // A from_notification extra at launch must select the notifications tab both in the
        // fragment host and in the bar.
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("from_notification", true))
        runUntil(2) { shown(activity) == listOf("NotificationsScreen") }
        assertEquals(listOf("NotificationsScreen"), shown(activity))
        assertEquals(R.id.navigation_notifications, activity.findViewById<BottomNavigationView>(R.id.menuBottom)!!.selectedItemId)
    }

    @Test
    fun withoutFineLocationTheMainScreenAsksForItAndAGrantStartsTracking() {
        signIn("asked-for-location")
        // denyPermissions reverses the grant that signIn just made.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        val request = shadowOf(activity).lastRequestedPermission
        // The request code here is 3, not the 101 used by LocationRequestActivity, and tracking
        // must not be on before the answer arrives.
        assertEquals(3, request.requestCode)
        assertTrue(activity.trackingState.value != true)

        // The shadow application is granted the permissions as well, so any permission check made
        // after the result agrees with the granted answer.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(3, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // A granted result must set trackingState to true at once, with no further looper run.
        assertEquals(true, activity.trackingState.value)
    }
}
