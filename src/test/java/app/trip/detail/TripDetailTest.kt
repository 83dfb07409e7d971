/*
 * Opens trip details from the home tab through MainScreen.openTrip, for trips and members seeded
 * on TestBackend.server. It checks the member list, back navigation, and the delete, leave and
 * remove-member flows. Each of those actions starts from the more button or a swipe and goes
 * through a confirmation dialog. Its outcome is read back from the server with tripOnServer.
 */
package app.trip.detail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.glide.alert.AlertDialogFragment
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.MainScreen
import testsupport.TestBackend
import testsupport.chooseAction
import testsupport.confirm
import testsupport.rows
import testsupport.runUntil
import testsupport.texts
import testsupport.view

/** Trip details opened from the home tab's list of upcoming trips, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TripDetailTest {
    private val server get() = TestBackend.server
    /**
     * Seconds in a day; trips are seeded whole days ahead of now.
     */
    private val day = 86400L
    /**
     * Epoch seconds, fixed when the test instance is created; JUnit creates one instance per test.
     */
    private val now = System.currentTimeMillis() / 1000

    /**
     * All texts of every attached member row, flattened into one list.
     */
    private fun members(screen: TripDetailFragment) = rows(screen.view(R.id.rvMembers)).flatMap(::texts)

    @Test
    fun theTripShowsItsAcceptedAndPendingMembersAndBackReturnsHome() {
        val main = MainScreen("owner.details@example.com")
        val trip = server.addTrip(main.userId, "Island hop", now + 3 * day, now + 5 * day)
        // The last argument marks the membership accepted (true) or pending (false); both must be
        // listed.
        server.addMember(trip, server.addUser("mia.details@example.com", "Mia Accepted", null), true)
        server.addMember(trip, server.addUser("pat.details@example.com", "Pat Pending", null), false)

        val screen = main.start().openTrip("Island hop")

        assertTrue(runUntil { members(screen).containsAll(listOf("Mia Accepted", "Pat Pending")) })
        screen.view<View>(R.id.btBack).performClick()
        assertTrue(runUntil { main.shown<TripDetailFragment>() == null && main.shown<HomeFragment>() != null })
    }

    @Test
    fun deletingAsksFirstAndACancelKeepsTheTripAConfirmRemovesItAndGoesBack() {
        val main = MainScreen("owner.delete@example.com")
        val trip = server.addTrip(main.userId, "Short hop", now + 7 * day, now + 8 * day)
        val screen = main.start().openTrip("Short hop")
        // the owner's actions come with the trip's details
        runUntil { screen.bottomActions?.any { it.nameRes == R.string.label_delete_flotilla } == true }

        screen.view<View>(R.id.btMore).performClick()
        chooseAction(screen, R.string.label_delete_flotilla)
        // The confirmation is an AlertDialogFragment in the details' child manager, and its text
        // must name the trip.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().first()
        assertTrue(texts(dialog.requireView()).any { "Short hop" in it })
        dialog.view<View>(R.id.btNegative).performClick()
        // Lets any request the cancel might have sent finish before the server is read.
        runUntil(2) { false }
        assertTrue(main.tripOnServer(trip).contains("Short hop"))

        screen.view<View>(R.id.btMore).performClick()
        chooseAction(screen, R.string.label_delete_flotilla)
        // Second round: confirming removes the trip on the server and closes the details.
        confirm(screen)

        assertTrue(runUntil { main.shown<TripDetailFragment>() == null })
        assertFalse(main.tripOnServer(trip).contains("Short hop"))
    }

    @Test
    fun aMemberLeavesThroughTheConfirmDialog() {
        val owner = MainScreen("owner.leave@example.com")
        val main = MainScreen("guest.leave@example.com")
        val trip = server.addTrip(owner.userId, "Long haul", now + 9 * day, now + 12 * day)
        // The guest is an accepted member, so its menu is expected to offer leaving.
        server.addMember(trip, main.userId, true)
        val screen = main.start().openTrip("Long haul")

        screen.view<View>(R.id.btMore).performClick()
        chooseAction(screen, R.string.label_leave_flotilla)
        confirm(screen)

        assertTrue(runUntil { main.shown<TripDetailFragment>() == null })
        // Read through the owner's helper, the server's copy of the trip must no longer mention
        // the guest's id.
        assertFalse(owner.tripOnServer(trip).contains(main.userId))
    }

    @Test
    fun swipingAMemberAwayRemovesItAfterConfirming() {
        val main = MainScreen("owner.swipe@example.com")
        val trip = server.addTrip(main.userId, "Bay tour", now + 14 * day, now + 15 * day)
        val kim = server.addUser("kim.swipe@example.com", "Kim Swiped", null)
        server.addMember(trip, kim, true)
        val screen = main.start().openTrip("Bay tour")
        runUntil { members(screen).contains("Kim Swiped") }

        val list = screen.view<RecyclerView>(R.id.rvMembers)
        swipeLeft(list, rows(list).first { "Kim Swiped" in texts(it) })
        confirm(screen)

        assertTrue(runUntil { !members(screen).contains("Kim Swiped") })
        // addUser returned the user's id, which the server's copy must no longer contain.
        assertFalse(main.tripOnServer(trip).contains(kim))
    }

    private fun swipeLeft(list: RecyclerView, row: View) {
        // Starts at the row's vertical centre, 10 px in from the list's right edge.
        val y = row.top + row.height / 2f
        val x = list.width - 10f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, 10 ms apart, each a further tenth of the list width to the left; with a 360
        // px list the last move reaches 350 − 360 = −10.
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.width / 10f, y, 0))
        // The up event, at 120 ms, ends at x 0.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 0f, y, 0))
        // Gives the swipe handling and the dialog it opens time to appear before confirm is
        // called.
        runUntil(2) { false }
    }
}
