/*
 * Checks live location sharing over the socket between two members of one trip. The app signs in
 * as the skipper, starts tracking and stores a first fix. The test then creates the
 * SocketIoService that tracking started, as the system would. A second socket client, signed in as
 * the mate, joins the trip, answers the app's first location with its own, and the test checks
 * both directions. Each side must see the other's coordinates, and the mate's position must be
 * stored under the trip's id.
 */
package com.lordevel.iqnautics_android.background.services

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil
import java.util.concurrent.CopyOnWriteArrayList

/** The socket: the app and a second socket client in one trip each store what the other `write`s. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SocketTest {
    private val app get() = MyApplication.getInstance()

    @Test
    fun theAppAndASecondClientSeeEachOthersLocations() {
        testsupport.freshWorkManager()
        val server = TestBackend.server
        val me = server.addUser("sailor@example.com", "Sailor", "token-of-sailor")
        val mate = server.addUser("mate@example.com", "Mate", "token-of-mate")
        val now = System.currentTimeMillis() / 1000
        val trip = server.addTrip(me, "Crossing", now - 3600, now + 3600)
        server.addMember(trip, me, true)
        server.addMember(trip, mate, true)
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-sailor").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(runUntil(20) { activity.trackingState.value == true })
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 43.2; longitude = 16.2; time = System.currentTimeMillis() })
        // A stored own location shows the first fix went through, which is also what started the
        // service checked below.
        assertTrue(runUntil(30) { testsupport.storedLocation(me) != null })

        // The foreground service the trip started, created as the system would.
        val started = shadowOf(app).nextStartedService
        assertEquals(SocketIoService::class.java.name, started.component!!.className)
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, the calls the system
        // would make.
        val service = Robolectric.buildService(SocketIoService::class.java, started).create().startCommand(0, 1)

        // Socket callbacks run on the socket client's threads while runUntil reads the list on the
        // test thread, so the list must allow concurrent access.
        val reads = CopyOnWriteArrayList<JSONObject>()
        val mateSocket = testsupport.standInSocket("token-of-mate")
        mateSocket.on(Socket.EVENT_CONNECT) { mateSocket.emit("joinFlotilla") }
        // The mate answers the app's first location with its own, so the app is in the room by then.
        mateSocket.on("read") { args ->
            reads.add(JSONObject(args[0] as String))
            // Only the first read triggers a reply, so the mate writes once however many locations
            // the app sends.
            if (reads.size == 1) mateSocket.emit("write", """{"latitude":"43.3","longitude":"16.3","orientation":90.0,"speed":4.0,"is_water":true}""")
        }
        try {
            mateSocket.connect()
            // The poll needs both directions at once: a read sent by this user's skipper_id, and a
            // stored location for the mate.
            assertTrue(runUntil(30) { reads.any { it.getString("skipper_id") == me } && testsupport.storedLocation(mate) != null })
            assertEquals("43.2", reads.first { it.getString("skipper_id") == me }.getString("latitude"))
            assertEquals("43.3", testsupport.storedLocation(mate)!!.latitudeString)
            assertEquals(trip, testsupport.storedLocation(mate)!!.tripId)
        } finally {
            // Disconnecting and destroying the service in finally stops socket threads from
            // outliving a failed assertion and running into the next test.
            mateSocket.disconnect()
            service.destroy()
        }
    }
}
