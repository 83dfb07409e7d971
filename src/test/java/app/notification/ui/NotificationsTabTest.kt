/*
 * Signs in a fresh user through the TOKEN preferences and seeds TestBackend.server with users,
 * trips, memberships and notifications. It then opens MainActivity's notifications tab and reads
 * the rows of rvNotifications. spreadTimes must run after seeding and before the tab opens,
 * because it rewrites the backend's createdAt values by reflection and so fixes the row order. The
 * tests cover newest-first order and read marking, paging, answering invitations in place, the row
 * kind chosen per notification, the wording of a date move, and how avatars load.
 */
package app.notification.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.net.InetSocketAddress

/** The notifications tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h2000dp")
class NotificationsTabTest {
    private val server get() = TestBackend.server
    /**
     * In seconds, the unit of now and of the trip dates passed to addTrip.
     */
    private val week = 7 * 24 * 3600L
    private val now = System.currentTimeMillis() / 1000

    /** Signs in as a new user and returns its id. */
    private lateinit var token: String

    private fun signIn(name: String): String {
        // nanoTime keeps the token and e-mail unique across tests, which all share
        // TestBackend.server. The token is also kept for the header check in the picture test.
        token = "token-of-$name-${System.nanoTime()}"
        val id = server.addUser("$name-${System.nanoTime()}@example.com", name, token)
        // commit stores the token synchronously, before any activity is built.
        MyApplication.getInstance().getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", token).commit()
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return id
    }

    /** The app keys stored notifications by their time, so each of the user's gets its own second, in order. */
    private fun spreadTimes(userId: String) {
        // backend and notifs are reached by reflection.
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val notifs = backend.javaClass.getDeclaredField("notifs").apply { isAccessible = true }.get(backend) as Map<*, *>
        // Holding backend's monitor keeps this rewrite from interleaving with other code that
        // locks on the same object.
        synchronized(backend) {
            // i counts over all notifications in the map's iteration order, and only the user's
            // notifications get now - 1000 + i. For example, at indices 4, 5 and 6 they get now -
            // 996, now - 995 and now - 994: one second apart, all in the past.
            notifs.values.forEachIndexed { i, n ->
                val receiver = n!!.javaClass.getDeclaredField("receiverId").apply { isAccessible = true }.get(n)
                if (receiver == userId) n.javaClass.getDeclaredField("createdAt").apply { isAccessible = true }.setLong(n, now - 1000 + i)
            }
        }
    }

    private fun openTab(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the navigation container before switching tabs.
        runUntil { activity.findViewById<View>(R.id.flNavigation) != null }
        activity.requireViewById<BottomNavigationView>(R.id.menuBottom).selectedItemId = R.id.navigation_notifications
        lateinit var list: RecyclerView
        // also captures the list as soon as it exists, so the wait condition doubles as the
        // assignment.
        runUntil { activity.findViewById<RecyclerView>(R.id.rvNotifications)?.also { list = it } != null }
        return activity to list
    }

    /**
     * Reads only the rows currently attached, not every adapter item.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).map {
        getChildAt(it).requireViewById<TextView>(R.id.tvDescription).text.toString()
    }

    private fun trip(owner: String, name: String) = server.addTrip(owner, name, now + week, now + 2 * week)

    @Test
    fun theTabListsTheNotificationsNewestFirstAndMarksThemRead() {
        val me = signIn("ada")
        val skipper = server.addUser("bo-${System.nanoTime()}@example.com", "Bo", null)
        (1..3).forEach { server.addNotification(me, "FLOTILLA_CANCELED", skipper, trip(skipper, "Trip $it"), null) }
        spreadTimes(me)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.requireViewById<BottomNavigationView>(R.id.menuBottom)
        // The badge appearing shows the notifications are counted unread before the tab is opened.
        assertTrue(runUntil { menu.findViewById<View>(R.id.badge_frame_layout) != null })

        menu.selectedItemId = R.id.navigation_notifications
        lateinit var list: RecyclerView
        runUntil { activity.findViewById<RecyclerView>(R.id.rvNotifications)?.also { list = it }?.childCount == 3 }

        // Trip 3 was added last and so got the latest createdAt, which puts it first. The regex
        // pulls the trip name out of each description.
        assertEquals(listOf("Trip 3", "Trip 2", "Trip 1"), list.texts().map { Regex("Trip \\d").find(it)!!.value })
        // The badge disappearing after viewing means the rows were marked read.
        assertTrue(runUntil { menu.findViewById<View>(R.id.badge_frame_layout) == null })
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a screen that shows less than a page
    fun scrollingToTheEndLoadsTheNextPage() {
        val me = signIn("cy")
        val skipper = server.addUser("di-${System.nanoTime()}@example.com", "Di", null)
        (1..12).forEach { server.addNotification(me, "FLOTILLA_CANCELED", skipper, trip(skipper, "Trip $it"), null) }
        spreadTimes(me)
        val list = openTab().second
        // The first page holds ten of the twelve notifications.
        assertTrue(runUntil { list.adapter!!.itemCount == 10 })

        // Scrolling to the last loaded row must fetch the remaining two.
        list.scrollToPosition(9)
        assertTrue(runUntil { list.adapter!!.itemCount == 12 })
        // Waits out the whole limit, then checks that no further load added or duplicated rows.
        runUntil(2) { false }
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun anInvitationIsAcceptedOrDeclinedInPlace() {
        val me = signIn("ed")
        val skipper = server.addUser("fa-${System.nanoTime()}@example.com", "Fa", null)
        // false leaves the user invited rather than joined; each such trip is expected to give a
        // row with accept and decline buttons.
        server.addMember(trip(skipper, "Regatta"), me, false)
        server.addMember(trip(skipper, "Cruise"), me, false)
        spreadTimes(me)
        val list = openTab().second
        runUntil { list.childCount == 2 }

        row(list, "Regatta")!!.requireViewById<View>(R.id.btAccept).performClick()
        assertTrue(runUntil { row(list, "Regatta")?.findViewById<TextView>(R.id.tvResponse)?.text == MyApplication.getInstance().getString(R.string.label_accepted) })
        // trip gives both trips the same dates. So once Regatta is accepted, Cruise is flagged as
        // overlapping and its accept button is disabled, while decline still works.
        assertTrue(runUntil { row(list, "Cruise")?.findViewById<View>(R.id.tvOverlaps)?.visibility == View.VISIBLE })
        assertFalse(row(list, "Cruise")!!.requireViewById<View>(R.id.btAccept).isEnabled)
        row(list, "Cruise")!!.requireViewById<View>(R.id.btDecline).performClick()
        assertTrue(runUntil { row(list, "Cruise")?.findViewById<TextView>(R.id.tvResponse)?.text == MyApplication.getInstance().getString(R.string.label_declined) })
    }

    @Test
    fun eachNotificationGetsTheRowOfItsTypeAndInvalidOrUnlinkedOnesAreDropped() {
        val me = signIn("gus")
        val skipper = server.addUser("hal-${System.nanoTime()}@example.com", "Hal", null)
        server.addMember(trip(skipper, "Invited"), me, false)
        server.addMember(trip(skipper, "Joined"), me, true)
        server.addNotification(me, "FLOTILLA_CANCELED", skipper, trip(skipper, "Cancelled"), null)
        // An invitation plus an edit of the same pending trip yields two confirmation rows.
        val pending = trip(skipper, "EditPending").also { server.addMember(it, me, false) }
        server.addNotification(me, "FLOTILLA_EDIT", skipper, pending, null)
        // For a joined trip, the membership gives a response row and its edit gives a simple one.
        val joined = trip(skipper, "EditJoined").also { server.addMember(it, me, true) }
        server.addNotification(me, "FLOTILLA_EDIT", skipper, joined, null)
        // Edits and answers on the user's own trips have no row in the expected list below, so
        // they must be dropped.
        server.addNotification(me, "FLOTILLA_EDIT", skipper, trip(me, "MineEdited"), null)
        server.addNotification(me, "FLOTILLA_INVITATION_ACCEPTED", skipper, trip(me, "MineAnswered"), null)
        val gone = trip(skipper, "Gone").also { server.addMember(it, me, false) }
        // The trip's owner deletes it over HTTP with its bearer token. Afterwards the expected
        // list holds one simple row for it and no invitation.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fleet/delete/$gone")
            .header("Authorization", "Bearer " + server.tokenOf(skipper)).delete().build()).execute().close()
        spreadTimes(me)
        val list = openTab().second
        runUntil { list.childCount == 8 }
        // Lets rows finish binding after the count is reached.
        runUntil(1) { false }

        val kinds = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val trip = Regex("[A-Z][a-z]+[A-Z]?[a-z]*").findAll(row.requireViewById<TextView>(R.id.tvDescription).text).map { it.value }
                .first { it in listOf("Invited", "Joined", "Cancelled", "EditPending", "EditJoined", "MineEdited", "MineAnswered", "Gone") }
            // A row's kind follows from its views: an accept button, a response label, or neither.
            trip to when {
                row.findViewById<View>(R.id.btAccept) != null -> "confirmation"
                row.findViewById<View>(R.id.tvResponse) != null -> "response"
                else -> "simple"
            }
        }
        assertEquals(listOf("Gone" to "simple", "EditJoined" to "simple", "EditJoined" to "response",
            "EditPending" to "confirmation", "EditPending" to "confirmation", "Cancelled" to "simple",
            "Joined" to "response", "Invited" to "confirmation"), kinds)
    }

    @Test
    fun anEditThatMovesOnlyTheDatesIsToldAsAMove() {
        val me = signIn("ida")
        val skipper = server.addUser("jo-${System.nanoTime()}@example.com", "Jo", null)
        val moved = trip(skipper, "Moved").also { server.addMember(it, me, true) }
        // The owner changes only end_date, one week later, through a PATCH to fleet/edit.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fleet/edit")
            .header("Authorization", "Bearer " + server.tokenOf(skipper))
            .patch(RequestBody.create(MediaType.parse("application/json"), """{"fleet_id":"$moved","end_date":${now + 3 * week}}""")).build()).execute().close()
        spreadTimes(me)
        val list = openTab().second
        // Two rows are expected: the membership and the edit.
        assertTrue(runUntil { list.childCount == 2 })
        // The row texts serve as the failure message.
        assertTrue(list.texts().toString(), list.texts().any { "Jo moved the flotilla Moved from" in it })
    }

    private fun row(list: RecyclerView, trip: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.requireViewById<TextView>(R.id.tvDescription).text.contains(trip) }

    @Test
    fun aSendersPictureLoadsWithTheUsersTokenAndWithoutOneALetterIsDrawn() {
        val me = signIn("ivy")
        val plain = server.addUser("jo-${System.nanoTime()}@example.com", "Jo", null)
        val pictured = server.addUser("kim-${System.nanoTime()}@example.com", "Kim", null)
        val seen = java.util.concurrent.LinkedBlockingQueue<String>()
        // Binds to loopback on a free port. The handler records each Authorization header, or an
        // empty string if there is none, and answers with a 2x2 PNG.
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/kim.png") { ex ->
                seen.add(ex.requestHeaders.getFirst("Authorization") ?: "")
                val png = tinyPng()
                ex.responseHeaders.add("Content-Type", "image/png")
                ex.sendResponseHeaders(200, png.size.toLong())
                ex.responseBody.use { it.write(png) }
            }
            start()
        }
        try {
            // Only the pictured sender gets a thumbnail URL; the plain sender has none.
            setPicture(pictured, "http://127.0.0.1:${images.address.port}/kim.png")
            server.addNotification(me, "FLOTILLA_CANCELED", plain, trip(plain, "Rally"), null)
            server.addNotification(me, "FLOTILLA_CANCELED", pictured, trip(pictured, "Race"), null)
            spreadTimes(me)
            val list = openTab().second
            runUntil { list.childCount == 2 }

            val letter = row(list, "Rally")!!.requireViewById<ImageView>(R.id.ivAvatar)
            // A BitmapDrawable on the row of the sender without a picture shows that a letter
            // avatar was drawn.
            assertTrue(runUntil { letter.drawable is BitmapDrawable })
            assertTrue(runUntil { seen.isNotEmpty() })
            // The picture request must carry the signed-in user's token; the recorded header
            // serves as the failure message.
            assertTrue(seen.peek(), seen.peek().contains(token))
        } finally {
            // Stops the image server even when an assertion fails.
            images.stop(0)
        }
    }

    /** Gives a stand-in user a picture at the URL (the stand-in's upload stores pictures on itself). */
    private fun setPicture(userId: String, url: String) {
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val user = (backend.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(backend) as Map<*, *>)[userId]!!
        // The user must exist in the users map, or !! throws; thumbUrl is then set by reflection.
        user.javaClass.getDeclaredField("thumbUrl").apply { isAccessible = true }.set(user, url)
    }

    private fun tinyPng(): ByteArray = java.io.ByteArrayOutputStream().also {
        // PNG is lossless, so a quality of 100 has no effect.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
}
