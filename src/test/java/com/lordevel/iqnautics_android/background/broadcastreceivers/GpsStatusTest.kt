/*
 * Checks that the stored display config's hasGps flag follows the GPS provider. A signed-in
 * MainActivity with location permission must first store true. After the provider is switched off
 * and PROVIDERS_CHANGED_ACTION is broadcast, the flag must become false. config() reads the row
 * straight from the database DAO, and runUntil repeats that read until the expected value shows
 * up.
 */
package com.lordevel.iqnautics_android.background.broadcastreceivers

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import com.lordevel.iqnautics_android.data.models.DisplayConfig
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Turning GPS off reaches GPSStatusBroadcastReceiver, whose worker stores hasGps false. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GpsStatusTest {
    private val app get() = MyApplication.getInstance()

    /**
     * Calls the DAO's suspending getConfig by handing it the coroutine's continuation, and blocks
     * the test thread on the IO dispatcher until it returns; the result is null while no config
     * row exists.
     */
    private fun config(): DisplayConfig? = runBlocking(Dispatchers.IO) {
        suspendCoroutineUninterceptedOrReturn<DisplayConfig?> { c ->
            IqnDatabase.getInstance(app).displayConfigDao().getConfig(b0.o.d.of(c))
        }
    }

    @Test
    fun gpsOffSetsHasGpsFalse() {
        testsupport.freshWorkManager()
        TestBackend.server.addUser("gps@example.com", "Gus", "token-of-gus")
        // commit() writes synchronously, so the token is already saved when MainActivity starts
        // and reads it.
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-gus").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Comparing with == true makes a missing config count as not yet done, so the poll keeps
        // waiting instead of failing.
        assertTrue(runUntil(20) { config()?.hasGps == true })

        // The shadow makes the GPS provider read as disabled; the broadcast that follows is what
        // reaches the receiver.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        assertTrue(runUntil(20) { config()?.hasGps == false })
    }
}
