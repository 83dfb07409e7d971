/*
 * Follows one GPS fix from the location manager into the local location table while the user has a
 * trip under way. The test builds a trip spanning the present on the test server, signs in, starts
 * MainActivity and waits for tracking to turn on. It then feeds two fixes 0.2° of longitude apart
 * and reads back what was stored. The first stored point must be on water; the second must not be,
 * and must carry the distance from the first.
 */
package com.lordevel.iqnautics_android.background.broadcastreceivers

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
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
import java.time.Duration

/** With a trip today, a GPS fix goes LocationBroadcastReceiver -> ComposeMyLocationWorker -> UpdateLocationWorker -> location table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TrackingTest {
    private val app get() = MyApplication.getInstance()

    /**
     * Stamps each fix with the current wall-clock and elapsed-realtime values, so it carries the
     * same timestamps as a fix that has just arrived.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun fixesOnATripDayAreStoredWithWaterOrLandAndTheDistanceSinceTheLastOne() {
        testsupport.freshWorkManager()
        val server = TestBackend.server
        val me = server.addUser("tracker@example.com", "Tracker", "token-of-tracker")
        // The server works in epoch seconds; a trip from an hour ago to an hour ahead is under way
        // now.
        val now = System.currentTimeMillis() / 1000
        server.addMember(server.addTrip(me, "Today", now - 3600, now + 3600), me, true)
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-tracker").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fixes are sent only after tracking is on; a fix sent earlier would have no location
        // request to receive it.
        assertTrue(runUntil(20) { activity.trackingState.value == true })
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))

        gps.simulateLocation(fix(43.5, 17.4))
        // Stored coordinates are strings, so the test compares the text "43.5".
        assertTrue(runUntil(30) { testsupport.storedLocation(me)?.latitudeString == "43.5" })
        assertEquals(true, testsupport.storedLocation(me)!!.isWater)

        // The request asks for at most one fix every 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        gps.simulateLocation(fix(43.5, 17.6))
        assertTrue(runUntil(30) { testsupport.storedLocation(me)?.longitudeString == "17.6" })
        val second = testsupport.storedLocation(me)!!
        assertEquals(false, second.isWater)
        // At latitude 43.5° one degree of longitude is about 111.32 km × cos 43.5° ≈ 80.7 km, so
        // 0.2° is about 16.1 km; this check allows 200 m either way.
        assertEquals(16100.0, second.distanceSinceLast!!, 200.0)
    }
}
