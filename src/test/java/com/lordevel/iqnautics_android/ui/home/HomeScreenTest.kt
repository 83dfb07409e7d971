/*
 * Drives the home tab of MainActivity against the test server. Each test signs in a fresh user,
 * seeds that user's trips, members, boats or stored positions, and opens the screen with open().
 * It then works the screen through its fragments, views, adapters and view model, and checks what
 * the UI shows or what the server now holds. The helpers are meant to run in order: signIn before
 * open, and sections before selecting the current trip. action and confirm follow the action sheet
 * and the confirmation dialog. The controller kept in screen lets close() take the activity
 * through pause, stop and destroy after every test.
 */
package com.lordevel.iqnautics_android.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.gdpr.GdprFragment
import app.glide.alert.ActionSheetFragment
import app.glide.alert.AlertDialogFragment
import app.home.map.CameraMode
import app.home.map.MapState
import app.repository.insert
import app.addmembers.AddMembersFragment
import app.mapsearch.LocationSearchFragment
import app.trip.create.CreateTripFragment
import app.trip.detail.TripDetailFragment
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.BottomActionKt
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The home tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeScreenTest {
    private val app get() = MyApplication.getInstance()
    private val server get() = TestBackend.server
    /**
     * Re-evaluated on each read, in epoch seconds, so trip windows are set relative to the moment
     * each one is built.
     */
    private val now get() = System.currentTimeMillis() / 1000

    private fun signIn(email: String): String {
        testsupport.freshWorkManager()
        // The display name is the part of the email before '@', and the token is "token-" plus the
        // email; the returned value is the server's id for the user.
        val id = server.addUser(email, email.substringBefore('@'), "token-$email")
        testsupport.signInAs(email)
        return id
    }

    /**
     * Set by open() and read by close() and by recreate in the other-boats test; it stays null in
     * a test that never opens the screen, and close() skips it then.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The screen closes as a person leaves it, so its map loops and observers end with the test. */
    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun open(): HomeFragment {
        // setup() takes the activity through create, start, resume and visible.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        // The safe calls let the poll run while the fragment or its map don't exist yet; the
        // result is ignored, so a timeout surfaces at the !! below instead.
        runUntil(5) { homeOf(activity)?.mapBoxHelper?.mapboxMap?.e() != null }
        return homeOf(activity)!!
    }

    /**
     * Null when the activity hasn't attached a HomeFragment.
     */
    private fun homeOf(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /**
     * reified keeps the fragment type at runtime, so the is check and filterIsInstance work on the
     * real class; the caller gets null if no such fragment appears in time.
     */
    private inline fun <reified T : Fragment> opened(home: HomeFragment): T? {
        runUntil(5) { home.requireActivity().supportFragmentManager.fragments.any { it is T } }
        return home.requireActivity().supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    private fun sections(home: HomeFragment): List<List<Trip>> {
        // Waits until any section holds a trip. The map's values come back in its own order, which
        // the tests destructure as current and then upcoming.
        runUntil(8) { home.viewModel.trips.value?.values?.any { it.isNotEmpty() } == true }
        return home.viewModel.trips.value!!.values.toList()
    }

    /**
     * Throws if the id isn't in the home fragment's view, so a missing button fails loudly instead
     * of being skipped.
     */
    private fun click(home: HomeFragment, id: Int) = home.requireView().findViewById<View>(id)!!.performClick()

    private fun action(home: HomeFragment, chosen: com.lordevel.iqnautics_android.data.models.BottomAction) {
        sections(home)
        home.tripsAdapter.onCurrentTripSelected()
        // runCatching makes the poll wait until home.actions can be read without throwing, which
        // it can't until the current trip's map is shown.
        runUntil(3) { home.viewModel._state.value == MapState.CURRENT_TRIP_MAP && runCatching { home.actions }.isSuccess }
        click(home, R.id.btMore)
        runUntil(2) { home.childFragmentManager.fragments.any { it is ActionSheetFragment } }
        val sheet = home.childFragmentManager.fragments.filterIsInstance<ActionSheetFragment>().first()
        // The chosen action goes straight to the sheet's listener, as tapping that row would.
        sheet.listener.onActionChosen(chosen)
    }

    private fun confirm(home: HomeFragment) {
        runUntil(2) { home.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        // Takes the last alert so the newest dialog is confirmed if an older one is still
        // attached.
        val alert = home.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().last()
        alert.requireView().findViewById<View>(R.id.btPositive)!!.performClick()
    }

    /** The current trip shown on the map with a second member, "Mate", whose position then comes in if one is given. */
    private fun currentTripWithMate(prefix: String, mateAt: LatLng?): Pair<HomeFragment, String> {
        // The signed-in user owns the trip; the window from ten minutes ago to an hour ahead makes
        // it current.
        val me = signIn("$prefix@example.com")
        val mate = server.addUser("$prefix-mate@example.com", "Mate", "token-$prefix-mate")
        val trip = server.addTrip(me, "Sail now", now - 600, now + 3600)
        server.addMember(trip, mate, true)
        val home = open()
        sections(home)
        home.tripsAdapter.onCurrentTripSelected()
        // The state, members and map need a moment to load after selection; both must be ready
        // before the mate's position is stored.
        runUntil(5) { home.membersAdapter.itemCount > 0 && home.viewModel._state.value == MapState.CURRENT_TRIP_MAP }
        // as the trip's socket stores a member's position
        if (mateAt != null) storeLocation(mate, trip, "${mateAt.latitude}", "${mateAt.longitude}")
        return home to trip
    }

    /** A finger down and up on the map at the position. */
    private fun tap(home: HomeFragment, at: LatLng) {
        // Turns the geographic point into pixels on the map view, using the camera at that moment.
        val point = home.mapBoxHelper.mapboxMap!!.projection.toScreenLocation(at)
        val mapView = home.requireView().findViewById<View>(R.id.mapView)!!
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            // Down and up at the same point with zero times, so the map sees a tap rather than a
            // drag.
            mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, point.x, point.y, 0))
        }
    }

    /** The members list's row that shows the name, laid out as the sheet shows it. */
    private fun memberRow(home: HomeFragment, name: String): RecyclerView.ViewHolder {
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvMembers)!!
        // A RecyclerView creates row views only during layout, so the list is measured and laid
        // out at a fixed 1000×2000 px before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // first throws if no laid-out row shows the name, which fails the test with a clear cause.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { name in testsupport.texts(it.itemView) }
    }

    @Test
    fun theMapOpensWithItsStyleLayersAndIconsWithoutAnErrorForAUserWithoutTrips() {
        signIn("home-map@example.com")
        val home = open()
        // The condition is always false, so this just runs the full limit and lets the map finish
        // loading before the checks.
        runUntil(3) { false }
        val style = home.mapBoxHelper.mapboxMap!!.e()!!
        val native = style.a_4 as com.mapbox.mapboxsdk.maps.NativeMapView
        assertEquals("mapbox://styles/mapbox/streets-v11", native.getStyleUri())
        assertTrue(native.s().isNotEmpty())
        assertTrue(home.requireView().findViewById<com.mapbox.mapboxsdk.maps.MapView>(R.id.mapView)!!.v)
        // The error dialog must be absent from both the fragment's and the activity's fragment
        // managers.
        assertNull(home.childFragmentManager.findFragmentByTag("ErrorDialog"))
        assertNull(home.requireActivity().supportFragmentManager.findFragmentByTag("ErrorDialog"))
    }

    @Test
    fun theTripsListSplitsTheServersTripsIntoCurrentAndUpcoming() {
        val me = signIn("home-list@example.com")
        server.addTrip(me, "Today's regatta", now - 3600, now + 3600)
        // Thirty days ahead puts this trip in the upcoming section rather than the current one.
        server.addTrip(me, "Next month", now + 30 * 86400, now + 31 * 86400)
        val home = open()
        val (current, upcoming) = sections(home)
        // Waits until both trips are loaded, since sections() returns as soon as one is.
        runUntil(5) { home.viewModel.trips.value!!.values.sumOf { it.size } == 2 }
        assertEquals(listOf("Today's regatta"), current.map { it.name })
        assertEquals(listOf("Next month"), upcoming.map { it.name })
    }

    @Test
    fun tappingAnUpcomingTripOpensItsDetails() {
        val me = signIn("home-upcoming@example.com")
        server.addTrip(me, "Later", now + 86400, now + 2 * 86400)
        val home = open()
        // Index 1 is the upcoming section under the current-then-upcoming order.
        val trip = sections(home)[1].first()
        home.tripsAdapter.onUpcomingTripSelected(trip)
        assertNotNull(opened<TripDetailFragment>(home))
    }

    @Test
    fun tappingTheCurrentTripShowsItOnTheMapWithItsHeaderAndMembers() {
        val (home, _) = currentTripWithMate("home-current", null)
        assertEquals(MapState.CURRENT_TRIP_MAP, home.viewModel._state.value)
        assertEquals("Sail now", home.requireView().findViewById<android.widget.TextView>(R.id.tvTitleTripName)!!.text.toString())
        runUntil(3) { home.membersAdapter.itemCount > 0 }
        assertTrue(home.membersAdapter.itemCount > 0)
        // The view-type button switches the current trip from map to list.
        click(home, R.id.btViewType)
        assertEquals(MapState.CURRENT_TRIP_LIST, home.viewModel._state.value)
    }

    @Test
    fun editFromTheActionSheetOpensTheEditScreenInEditMode() {
        val me = signIn("home-edit@example.com")
        val id = server.addTrip(me, "To edit", now - 600, now + 3600)
        val home = open()
        action(home, BottomActionKt.getEDIT_FLOTILLA())
        // Edit mode is shown by the trip's id arriving as the TRIP_ID_KEY argument.
        assertEquals(id, opened<CreateTripFragment>(home)!!.arguments?.getString("TRIP_ID_KEY"))
    }

    @Test
    fun deleteFromTheActionSheetDeletesTheTripOnTheServer() {
        val me = signIn("home-delete@example.com")
        server.addTrip(me, "To delete", now - 600, now + 3600)
        val home = open()
        action(home, BottomActionKt.getDELETE_FLOTILLA())
        confirm(home)
        // The list must empty out after the server deletes the trip, which shows the screen
        // reloaded from the server.
        assertTrue(runUntil(8) { home.viewModel.trips.value!!.values.all { it.isEmpty() } })
        // the server's message in the snackbar
        assertTrue(runUntil(3) { "Trip deleted" in testsupport.texts(home.requireActivity().window.decorView) })
    }

    @Test
    fun createTripOpensTheCreateScreen() {
        signIn("home-create@example.com")
        val home = open()
        click(home, R.id.btCreate)
        // With no TRIP_ID_KEY argument the create screen starts a new trip instead of editing one.
        assertNull(opened<CreateTripFragment>(home)!!.arguments?.getString("TRIP_ID_KEY"))
    }

    @Test
    fun otherBoatsAreFetchedForTheVisibleAreaOnly() {
        signIn("home-boats@example.com")
        server.addOtherBoat("Inside", 43.51, 16.44)
        server.addOtherBoat("Far away", 10.0, 10.0)
        val home = open()
        // At zoom 9 around (43.5, 16.4) the viewport includes the boat at (43.51, 16.44) but not
        // the one at (10, 10).
        home.mapBoxHelper.mapboxMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.5, 16.4), 9.0))
        home.viewModel.fetchOtherBoats(home.mapBoxHelper.getViewport())
        assertTrue(runUntil(8) { home.viewModel.otherBoats.value?.isNotEmpty() == true })
        val names = home.viewModel.otherBoats.value!!.map { it.name }
        assertTrue("Inside" in names)
        assertFalse("Far away" in names)

        // a boat heading east (90) turns its icon by 0, also when the rebuilt screen (as on a rotation) gets the same list
        val rotations = { h: HomeFragment -> h.mapBoxHelper.features.map { it.getNumberProperty("OTHER_BOATS_ICON_ROTATION_PROPERTY").toDouble() }.distinct() }
        assertEquals(listOf(0.0), rotations(home))
        // recreate rebuilds the activity and its fragments, as a configuration change would; the
        // new fragment must apply the same rotation to the list it is handed.
        screen!!.recreate()
        assertTrue(runUntil(5) { homeOf(screen!!.get())?.mapBoxHelper?.features?.isNotEmpty() == true })
        assertEquals(listOf(0.0), rotations(homeOf(screen!!.get())!!))
    }

    @Test
    fun theConsentDialogAcceptsTheTermsOnTheServer() {
        val me = signIn("home-consent@example.com")
        val user = testsupport.standInUser(me)
        // Clears the server-side user's acceptance time through reflection, so this user counts as
        // not having accepted the terms and the consent dialog appears.
        val toc = user.javaClass.getDeclaredField("tocAcceptedAt").apply { isAccessible = true }
        toc.set(user, null)
        val home = open()
        runUntil(8) { home.childFragmentManager.findFragmentByTag("gdpr_fragment") != null }
        val dialog = home.childFragmentManager.findFragmentByTag("gdpr_fragment") as GdprFragment
        val view = dialog.requireView()
        val agree = view.findViewById<android.widget.CheckBox>(R.id.cbAgree)!!
        val next = view.findViewById<View>(R.id.btContinue)!!
        // Continue stays disabled until the box is checked.
        assertFalse(next.isEnabled)
        agree.isChecked = true
        assertTrue(next.isEnabled)
        next.performClick()
        // Passing needs two things: the server has recorded an acceptance time, and the dialog has
        // been removed.
        assertTrue(runUntil(8) { toc.get(user) != null && home.childFragmentManager.findFragmentByTag("gdpr_fragment") == null })
    }

    @Test
    fun addMemberFromTheCurrentTripOpensAddMembersForIt() {
        val me = signIn("home-add@example.com")
        val id = server.addTrip(me, "Crew wanted", now - 600, now + 3600)
        val home = open()
        sections(home)
        home.tripsAdapter.onCurrentTripSelected()
        runUntil(3) { home.viewModel._state.value == MapState.CURRENT_TRIP_MAP }
        click(home, R.id.btAddMember)
        assertEquals(id, opened<AddMembersFragment>(home)!!.arguments?.getString("TRIP_ID_KEY"))
    }

    @Test
    fun leaveFromTheActionSheetLeavesTheTripOnTheServer() {
        val me = signIn("home-leave@example.com")
        val owner = server.addUser("home-leave-owner@example.com", "Owner", "token-home-leave-owner")
        // Another user owns the trip and this user is only a member, so the sheet's leave action
        // is the one that applies.
        server.addMember(server.addTrip(owner, "Not mine", now - 600, now + 3600), me, true)
        val home = open()
        action(home, BottomActionKt.getLEAVE_FLOTILLA())
        confirm(home)
        // Once the only trip is left, both sections must be empty.
        assertTrue(runUntil(8) { home.viewModel.trips.value!!.values.all { it.isEmpty() } })
    }

    @Test
    fun aPlaceFoundInTheSearchIsShownOnTheMapAndKeptInTheRecents() {
        signIn("home-search@example.com")
        val home = open()
        click(home, R.id.fabSearch)
        val search = opened<LocationSearchFragment>(home)!!
        // Setting the text starts the search; the test then waits for the results to arrive.
        search.requireView().findViewById<android.widget.EditText>(R.id.etLocationQuery)!!.setText("Hvar")
        val results = search.requireView().findViewById<RecyclerView>(R.id.rvLocationSearch)!!
        assertTrue(runUntil(8) { (results.adapter?.itemCount ?: 0) > 0 })
        // Laid out at a fixed size so the first result's view holder exists and can be clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1000, 2000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(runUntil(5) { home.viewModel.selectedMapLocation.value?.name == "Hvar" })
        val card = home.requireView().findViewById<View>(R.id.lSelectedLocation)!!
        assertTrue(runUntil(3) { card.findViewById<android.widget.TextView>(R.id.tvName)!!.text.toString() == "Hvar" })
        // The camera counts as moved once its target latitude is within 0.001 of 43.1729.
        assertTrue(runUntil(3) { Math.abs(home.mapBoxHelper.mapboxMap!!.cameraPosition.target.latitude - 43.1729) < 0.001 })
        click(home, R.id.fabSearch)
        val reopened = opened<LocationSearchFragment>(home)!!.requireView()
        val again = reopened.findViewById<RecyclerView>(R.id.rvLocationSearch)!!
        // The search reopens with an empty query, and the adapter must then show the recent
        // places, only "Hvar".
        assertEquals("", reopened.findViewById<android.widget.EditText>(R.id.etLocationQuery)!!.text.toString())
        val names = { (again.adapter as app.mapsearch.LocationSearchAdapter).locations.map { it.name } }
        assertTrue(runUntil(5) { names() == listOf("Hvar") })
        // another query's places replace the recents, and emptying the query brings them back
        val query = reopened.findViewById<android.widget.EditText>(R.id.etLocationQuery)!!
        query.setText("Split")
        assertTrue(runUntil(8) { names() == listOf("Split") })
        query.setText("")
        assertTrue(runUntil(5) { names() == listOf("Hvar") })
    }

    @Test
    fun aRotatedMapShowsTheCompassWhichTurnsTheMapBackToNorthAndFades() {
        signIn("home-compass@example.com")
        val home = open()
        val map = home.mapBoxHelper.mapboxMap!!
        // Sets the camera to bearing 135° with tilt 0 and zoom 9; the arguments run target, zoom,
        // tilt, bearing, padding.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(com.mapbox.mapboxsdk.camera.CameraPosition(LatLng(43.5, 16.4), 9.0, 0.0, 135.0, null)))
        // the map reports the rotation to its registered rotate listeners
        map.f.`this$0`.t.k.forEach { it.b(f.e.a.b.l()) }
        val compass = home.requireView().findViewById<View>(R.id.fabCompass)!!
        assertTrue(runUntil(2) { compass.alpha == 1f })
        // The compass icon turns by the map's bearing, and the helper keeps the same value as its
        // heading offset.
        assertEquals(135f, compass.rotation, 0.01f)
        assertEquals(135f, home.mapBoxHelper.headingOffset, 0.01f)
        click(home, R.id.fabCompass)
        // The compass click must set the bearing back to 0 at once, while the fade may take a
        // moment.
        assertEquals(0.0, map.cameraPosition.bearing, 0.01)
        assertTrue(runUntil(2) { home.requireView().findViewById<View>(R.id.fabCompass)!!.alpha == 0f })
    }

    @Test
    fun theLocationButtonTurnsFollowingOffThenFramesAllBoatsThenFollowsAgain() {
        signIn("home-follow@example.com")
        val home = open()
        val component = home.mapBoxHelper.mapboxMap!!.j!!
        // Following is the starting mode, and each tap of the location button moves on to the next
        // mode in the cycle NONE, ZOOM_ALL, FOLLOW.
        assertEquals(CameraMode.FOLLOW, home.viewModel.followMode.value)
        click(home, R.id.fabLocation)
        assertEquals(CameraMode.NONE, home.viewModel.followMode.value)
        assertEquals(8, component.cameraMode)
        click(home, R.id.fabLocation)
        assertEquals(CameraMode.ZOOM_ALL, home.viewModel.followMode.value)
        click(home, R.id.fabLocation)
        assertEquals(CameraMode.FOLLOW, home.viewModel.followMode.value)
        assertEquals(24, component.cameraMode)
    }

    @Test
    fun tappingAMemberWithAKnownPositionCentresTheMapOnIt() {
        val (home, _) = currentTripWithMate("home-centre", LatLng(43.3, 16.3))
        // Relies on the mate's position having been stored by currentTripWithMate.
        memberRow(home, "Mate").itemView.performClick()
        // Both coordinates of the camera target must come within 0.001° of the mate's stored
        // position.
        assertTrue(runUntil(5) { home.mapBoxHelper.mapboxMap!!.cameraPosition.target.let { Math.abs(it.latitude - 43.3) < 0.001 && Math.abs(it.longitude - 16.3) < 0.001 } })
    }

    @Test
    fun tappingAMemberWithoutAPositionSaysThereIsNone() {
        val (home, _) = currentTripWithMate("home-nowhere", null)
        memberRow(home, "Mate").itemView.performClick()
        val message = home.getString(R.string.description_no_previous_location)
        assertTrue(runUntil(5) {
            // The message is looked for in alert dialogs on the activity's fragment manager, not
            // the home fragment's own.
            home.requireActivity().supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().any { message in testsupport.texts(it.requireView()) }
        })
    }

    @Test
    fun tappingAMembersBoatOpensItsPanel() {
        val (home, trip) = currentTripWithMate("home-boat", LatLng(43.3, 16.3))
        // Also stores the user's own position a little south-west of the mate, so the map has both
        // boats.
        storeLocation(runBlocking { IqnDatabase.getInstance(app).userDao().getUser()!!.id }, trip, "43.2", "16.2")
        val map = home.mapBoxHelper.mapboxMap!!
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.3, 16.3), 12.0))
        // Waits until the map has symbols before tapping, so the tap lands on a drawn boat.
        assertTrue(runUntil(5) { home.mapBoxHelper.symbolManager?.b?.size() ?: 0 > 0 })
        tap(home, LatLng(43.3, 16.3))
        assertTrue(runUntil(5) { home.viewModel._state.value == MapState.CURRENT_SELECTED_MEMBER_MAP })
        assertEquals("Mate", (home.viewModel.selectedMember.value as com.lordevel.iqnautics_android.data.models.Member).displayName)
        val panel = home.requireView().findViewById<View>(R.id.lSelectedMember)!!
        assertEquals("Mate", panel.findViewById<android.widget.TextView>(R.id.tvName)!!.text.toString())
        // 43.3° is 43° plus 0.3 × 60 = 18', with 0 seconds, shown as 43°18'0.0" N.
        assertTrue(runUntil(5) { panel.findViewById<android.widget.TextView>(R.id.tvCoordinatesDMSUp)!!.text.toString() == "43°18'0.0\" N" })
    }

    @Test
    fun swipingAMemberAwayRemovesThemFromTheTripOnTheServer() {
        val (home, trip) = currentTripWithMate("home-swipe", null)
        assertTrue("home-swipe-mate@example.com" in testsupport.tripOnServer("home-swipe@example.com", trip))
        click(home, R.id.btViewType)
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvMembers)!!
        // ItemTouchHelper attaches to the list as an item decoration, which is how the test finds
        // it.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<androidx.recyclerview.widget.ItemTouchHelper>().single()
        // The callback sits in ItemTouchHelper's private mCallback field and is read through
        // reflection, so the test can call onSwiped directly.
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback
        callback.onSwiped(memberRow(home, "Mate"), androidx.recyclerview.widget.ItemTouchHelper.LEFT)
        confirm(home)
        // The swipe only counts once it is confirmed and the server's trip no longer lists the
        // mate's email.
        assertTrue(runUntil(8) { "home-swipe-mate@example.com" !in testsupport.tripOnServer("home-swipe@example.com", trip) })
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetBanner() {
        signIn("home-offline@example.com")
        val home = open()
        // A null active network means no connection; the broadcast that follows lets the app
        // notice.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        val banner = home.requireActivity().findViewById<android.widget.TextView>(R.id.tvErrorNoConnectivity)!!
        assertTrue(runUntil(20) { banner.text.toString() == home.getString(R.string.error_no_internet) })
    }

    @Test
    fun tappingAnOtherBoatOpensItsPanel() {
        signIn("home-ais@example.com")
        server.addOtherBoat("Nearby", 43.6, 16.55)
        val home = open()
        home.mapBoxHelper.mapboxMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.5, 16.4), 9.0))
        home.viewModel.fetchOtherBoats(home.mapBoxHelper.getViewport())
        runUntil(8) { home.viewModel.otherBoats.value?.any { it.name == "Nearby" } == true }
        // the boats' source follows the list on the main thread: tapped again until it holds the boat
        assertTrue(runUntil(5) { tap(home, LatLng(43.6, 16.55)); home.viewModel.otherBoat.value?.name == "Nearby" })
        assertEquals(MapState.HOME_SELECTED_MEMBER, home.viewModel._state.value)
        val panel = home.requireView().findViewById<View>(R.id.lSelectedMember)!!
        assertEquals("Nearby", panel.findViewById<android.widget.TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun theMembersListShowsHowFarEachBoatIs() {
        val (home, trip) = currentTripWithMate("home-distance", LatLng(43.3, 16.3))
        storeLocation(runBlocking { IqnDatabase.getInstance(app).userDao().getUser()!!.id }, trip, "43.2", "16.2")
        assertTrue(runUntil(5) { home.membersAdapter.locationsById.values.any { it.distanceAwayFromMe > 0 } })
        // From (43.2, 16.2) to (43.3, 16.3) is about 11.1 km north and 8.1 km east, roughly 13.8
        // km or 7.4 nautical miles, the value this check expects within 0.2.
        assertEquals(7.4, home.membersAdapter.locationsById.values.single { it.distanceAwayFromMe > 0 }.distanceAwayFromMe, 0.2)
        click(home, R.id.btViewType)
        // The distance is checked in list view, where the member rows show it.
        assertEquals(View.VISIBLE, memberRow(home, "Mate").itemView.findViewById<View>(R.id.statDistance)!!.visibility)
    }

    private fun storeLocation(userId: String, tripId: String, lat: String, lon: String) = runBlocking(Dispatchers.IO) {
        // Each position is stamped now, on water, with the given trip id; the insert blocks on the
        // IO dispatcher until it is done.
        IqnDatabase.getInstance(app).locationsDao().insert(Location(userId, tripId, lat, lon, 0.0, 2.0, true, now))
    }

    @Test
    fun theOwnBoatIsDrawnWithTheUsersImageOnceAPositionComesIn() {
        val me = signIn("home-own@example.com")
        val home = open()
        // An empty trip id stores a position that belongs to no trip.
        storeLocation(me, "", "43.2", "16.2")
        val native = home.mapBoxHelper.mapboxMap!!.e()!!.a_4 as com.mapbox.mapboxsdk.maps.NativeMapView
        // The map must hold an image registered under the user's id once the position is stored.
        assertTrue(runUntil(8) { native.getImage(me) != null })
    }

    @Test
    fun showingHomeClearsOtherBoatsPositionsButKeepsTheOwn() {
        val me = signIn("home-refresh@example.com")
        storeLocation(me, "", "43.2", "16.2")
        storeLocation("someone-else", "", "43.3", "16.3")
        open()
        // Opening home must remove the other user's stored position while keeping this user's own.
        assertTrue(runUntil(5) { testsupport.storedLocation("someone-else") == null })
        assertNotNull(testsupport.storedLocation(me))
    }

    @Test
    fun theStatusBarIsSpacedAndTheBottomMenuHidesWhileTheCurrentTripIsShown() {
        val (home, _) = currentTripWithMate("home-menu", null)
        // Reads the platform's status_bar_height dimension; the spacer at the top of home must be
        // exactly that tall.
        val statusBar = app.resources.getDimensionPixelSize(app.resources.getIdentifier("status_bar_height", "dimen", "android"))
        assertTrue(statusBar > 0)
        assertEquals(statusBar, home.requireView().findViewById<View>(R.id.spaceStatusBarHome)!!.layoutParams.height)
        val menu = home.requireActivity().findViewById<View>(R.id.menuBottom)!!
        assertTrue(runUntil(3) { menu.visibility == View.GONE })
        home.requireActivity().onBackPressed()
        // Going back leaves the current trip for the peek state, and the bottom menu must show
        // again.
        assertTrue(runUntil(3) { home.viewModel._state.value == MapState.HOME_PEEK && menu.visibility == View.VISIBLE })
    }
}
