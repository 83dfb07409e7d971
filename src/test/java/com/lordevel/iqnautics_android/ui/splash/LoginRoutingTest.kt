/*
 * Starts SplashActivity with an ACTION_MAIN intent, optionally carrying a link as data, and polls
 * for the first activity it starts, which shows the chosen route. The route is OnBoardingActivity
 * when the token is empty or unknown to the server, LocationRequestActivity when fine location is
 * denied, and otherwise MainActivity with the launch data. The stored TOKEN preference and the
 * users on TestBackend.server decide the path, and the local user table is checked for what a
 * login writes or a lost session clears. The offline case takes the network away on the shadow
 * ConnectivityManager and checks the NO_INTERNET_TAG dialog.
 */
package com.lordevel.iqnautics_android.ui.splash

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.location.LocationRequestActivity
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The splash's login check, from the launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginRoutingTest {
    private val app get() = MyApplication.getInstance()

    /**
     * commit() returns only after the write, so the token is set before the splash reads it.
     */
    private fun storeToken(token: String) =
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", token).commit()

    private fun launch(data: Uri? = null): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setData(data)).setup().get()

    /**
     * Keeps the polled intent, because nextStartedActivity removes it from the queue; returns null
     * if the wait ends first.
     */
    private fun nextActivity(activity: SplashActivity): Intent? {
        var next: Intent? = null
        runUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun withoutATokenOnboardingOpens() {
        // The server is only touched here so it gets initialised, and the stored token is empty.
        TestBackend.server
        storeToken("")
        val next = nextActivity(launch())
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun anAcceptedTokenStoresTheUserAndOpensTheMainScreenWithTheLaunchData() {
        val token = "token-of-ben"
        // The server knows this token, so the login check succeeds.
        TestBackend.server.addUser("ben@example.com", "Ben", token)
        storeToken(token)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val link = Uri.parse("https://app.example/download?notificationId=n1&response=accept")

        val next = nextActivity(launch(link))

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(link, next.data)
        // The accepted login must have written the user into the local database, identified here
        // by e-mail.
        assertEquals("ben@example.com", runBlocking { IqnDatabase.getInstance(app).userDao().getUser() }?.email)
    }

    @Test
    fun withoutFineLocationTheLocationRequestOpens() {
        val token = "token-of-cay"
        TestBackend.server.addUser("cay@example.com", "Cay", token)
        storeToken(token)
        // A known token with denied location must route to the location request instead of the
        // main screen.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val next = nextActivity(launch())
        assertEquals(LocationRequestActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun anExpiredSessionClearsTheTokenAndLocalDataAndOpensOnboardingOnce() {
        TestBackend.server
        // This token was never added to the server. A user row is inserted first so that its
        // removal can be observed.
        storeToken("expired-token")
        val user = com.google.gson.Gson().fromJson("""{"id":"gone","email":"gone@example.com","name":"Gone","provider":"google"}""", com.lordevel.iqnautics_android.data.models.User::class.java)
        runBlocking { IqnDatabase.getInstance(app).userDao().insertUser(user) }
        val splash = launch()
        val next = nextActivity(splash)
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
        // After an extra wait no second activity may have started, so onboarding opens once. The
        // token must be back to an empty string and the user row gone.
        runUntil(3) { false }
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals("", app.getSharedPreferences("TOKEN", 0).getString("TOKEN", null))
        assertNull(runBlocking { IqnDatabase.getInstance(app).userDao().getUser() })
    }

    @Test
    fun offlineTheNoInternetAlertRestartsTheSplash() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Both the default-network flag and the active network info are cleared, so no connection
        // is reported by either check.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        runUntil(2) { splash.supportFragmentManager.findFragmentByTag("NO_INTERNET_TAG") != null }
        val alert = splash.supportFragmentManager.findFragmentByTag("NO_INTERNET_TAG") as DialogFragment
        assertNotNull(alert.dialog)
        // Clicking btPositive must finish this splash and start a new SplashActivity.
        alert.requireView().findViewById<android.view.View>(R.id.btPositive)!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
