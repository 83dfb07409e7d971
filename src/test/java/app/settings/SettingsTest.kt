/*
 * Opens the settings list from the profile tab of MainActivity against TestBackend.server and
 * checks its rows and what each one does. openSettings seeds a fresh user with its token, starts
 * the activity, taps the settings button and waits for all 11 rows. rows, row and pushSwitch then
 * read the captured list, so they only work after openSettings has run. Effects are checked on
 * started intents, on the stored user through the DAO and on the token preferences.
 */
package app.settings

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity
import com.lordevel.iqnautics_android.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The settings menu reached from the profile tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h1200dp")
class SettingsTest {
    private val app get() = MyApplication.getInstance()
    private lateinit var email: String
    private lateinit var token: String
    private lateinit var activity: MainActivity
    /**
     * Captured inside the wait in openSettings; later lookups read its currently attached
     * children, not adapter items.
     */
    private lateinit var list: RecyclerView

    private fun openSettings() {
        // nanoTime keeps each user distinct on the shared server, and the email is kept because
        // the menu must show it.
        email = "sue-${System.nanoTime()}@example.com"
        token = "token-of-$email"
        TestBackend.server.addUser(email, "Sue", token)
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", token).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.requireViewById<BottomNavigationView>(R.id.menuBottom).selectedItemId = R.id.navigation_profile
        runUntil { activity.findViewById<View>(R.id.btSettings) != null }
        activity.requireViewById<View>(R.id.btSettings).performClick()
        // 11 is the row count the menu test expects; the elvis turns a missing list into 0 so
        // polling goes on.
        runUntil { activity.findViewById<RecyclerView>(R.id.rvSettings)?.also { list = it }?.childCount ?: 0 >= 11 }
    }

    private fun settings() = activity.supportFragmentManager.fragments.first { it is com.lordevel.iqnautics_android.ui.settings.SettingsFragment }

    private fun rows(): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(label: Int): View = rows().first { it.requireViewById<TextView>(R.id.tvName).text == app.getString(label) }

    /**
     * firstNotNullOf throws if no attached row has the switch.
     */
    private fun pushSwitch(): Switch = rows().firstNotNullOf { it.findViewById<Switch>(R.id.swIsOn) }

    @Test
    fun theMenuHasTheAccountNotificationsAboutAndLogoutSections() {
        openSettings()
        // Shorthand for resource strings in the expected list.
        val s = { id: Int -> app.getString(id) }
        // The second row is the user's email, the one value here not taken from resources.
        assertEquals(
            listOf(s(R.string.label_account), email, s(R.string.label_edit_profile),
                s(R.string.label_notifications), s(R.string.label_push_notifications),
                s(R.string.label_about), s(R.string.label_privacy_policy), s(R.string.label_terms_of_use), s(R.string.label_send_feedback),
                s(R.string.label_bye), s(R.string.label_logout)),
            rows().map { it.requireViewById<TextView>(R.id.tvName).text.toString() })
    }

    @Test
    fun thePushSwitchSendsTheNewStateAndGoesBackWhenThatFails() {
        openSettings()
        runUntil(2) { false } // the menu's refresh from users/profile has come in
        // The starting state is read rather than assumed, so the test holds whichever way the
        // server reports it.
        val before = pushSwitch().isChecked
        pushSwitch().performClick()
        // Polls the stored user until its flag matches the flipped switch, showing the change went
        // through.
        assertTrue(runUntil { runBlocking { IqnDatabase.getInstance(app).userDao().getUser() }?.notificationsInfo?.isEnabled == !before })
        assertEquals(!before, pushSwitch().isChecked)

        // A scripted 500 makes the next toggle fail; the finally removes it for other tests.
        TestBackend.scripted["/notifications/toggle-setting"] = 500 to """{"success":false,"message":"Down","data":null}"""
        try {
            pushSwitch().performClick()
            // After the failed toggle, both the switch and the stored flag must be back at
            // !before, the state left by the first, successful toggle.
            assertTrue(runUntil { pushSwitch().isChecked == !before && runBlocking { IqnDatabase.getInstance(app).userDao().getUser() }?.notificationsInfo?.isEnabled == !before })
        } finally {
            TestBackend.scripted.remove("/notifications/toggle-setting")
        }
    }

    @Test
    fun privacyAndTermsOpenTheirLinksAndFeedbackAnEmail() {
        openSettings()
        row(R.string.label_privacy_policy).performClick()
        // Each row starts an activity whose data is the link from string resources.
        assertEquals(app.getString(R.string.link_privacy_policy), shadowOf(activity).nextStartedActivity.dataString)
        row(R.string.label_terms_of_use).performClick()
        assertEquals(app.getString(R.string.link_terms_and_conditions), shadowOf(activity).nextStartedActivity.dataString)
        row(R.string.label_send_feedback).performClick()
        // Feedback starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + app.getString(R.string.email_feedback), mail.dataString)
    }

    @Test
    fun logoutAfterTheConfirmationClearsTheSessionAndOpensOnboarding() {
        openSettings()
        row(R.string.label_logout).performClick()
        lateinit var dialog: DialogFragment
        // The confirmation dialog lives in the settings fragment's child manager.
        runUntil { settings().childFragmentManager.findFragmentByTag("")?.also { dialog = it as DialogFragment } != null }
        dialog.requireView().requireViewById<View>(R.id.btPositive).performClick()

        var next: Intent? = null
        assertTrue(runUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
        // Logout must leave the stored token empty and no user in the database.
        assertEquals("", app.getSharedPreferences("TOKEN", 0).getString("TOKEN", ""))
        assertEquals(null, runBlocking { IqnDatabase.getInstance(app).userDao().getUser() })
    }

    @Test
    fun backFromTheSettingsShowsTheProfileAgain() {
        openSettings()
        settings().requireView().requireViewById<View>(R.id.btBack).performClick()
        assertTrue(runUntil { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        // No other visible fragment may still hold the settings list after going back.
        assertFalse(activity.supportFragmentManager.fragments.any { it !is ProfileFragment && it.isVisible && it.view?.findViewById<View>(R.id.rvSettings) != null })
    }
}
