/*
 * Drives MainActivity on Robolectric against TestBackend.server to check the profile tab and the
 * edit-profile screen reached through the settings list. Each test calls openProfileTab, either
 * directly or through openEditProfile. That call seeds a fresh user, stores its token and starts
 * the activity on the profile tab. The token it sets is later reused by profileJson to read the
 * server's copy of the profile over plain HTTP. UI steps are followed by runUntil polls rather
 * than fixed waits, and results are checked both on screen and in the users/profile response.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.avatar.DateRangeFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity
import com.lordevel.iqnautics_android.ui.profile.ProfileFragment
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.TestBackend
import testsupport.texts
import testsupport.runUntil
import testsupport.standInSocket
import java.io.File
import java.util.Date

/** The profile tab and editing the profile from the settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h1200dp")
class ProfileTest {
    /**
     * A getter, so the application singleton is looked up on each use instead of being captured
     * when the test object is built.
     */
    private val app get() = MyApplication.getInstance()
    /**
     * Set by openProfileTab; profileJson and the socket opened in sail both read it, so neither
     * may run before it is set.
     */
    private lateinit var token: String
    private lateinit var activity: MainActivity

    private fun openProfileTab(beforeStart: (userId: String) -> Unit = {}) {
        // The nanoTime suffix gives each call its own address, so users created by earlier tests
        // on the shared server don't collide; the token is derived from it.
        val email = "pia-${System.nanoTime()}@example.com"
        token = "token-of-$email"
        // beforeStart gets the new user's id and runs after token is assigned but before the
        // activity exists, so sail can use the token and whatever it seeds is already on the
        // server when the profile first loads.
        beforeStart(TestBackend.server.addUser(email, "Pia", token))
        // commit writes synchronously, so the token is stored before the activity below is built.
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", token).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId selects the profile item as a tap would; the settings button
        // appearing is then taken as the sign that the profile view is attached.
        activity.requireViewById<BottomNavigationView>(R.id.menuBottom).selectedItemId = R.id.navigation_profile
        runUntil { activity.findViewById<View>(R.id.btSettings) != null }
    }

    private fun openEditProfile() {
        openProfileTab()
        activity.requireViewById<View>(R.id.btSettings).performClick()
        lateinit var list: RecyclerView
        // Polls until the settings list exists and holds at least 11 rows, the count SettingsTest
        // lists from the account header to logout; the list is captured on the way, and the elvis
        // makes a missing list count as 0.
        runUntil { activity.findViewById<RecyclerView>(R.id.rvSettings)?.also { list = it }?.childCount ?: 0 >= 11 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.tvName).text == app.getString(R.string.label_edit_profile) }.performClick()
        // The edit screen counts as loaded once its name field holds the name seeded by
        // openProfileTab.
        runUntil { nameField()?.text?.toString() == "Pia" }
    }

    /**
     * Looked up by type on each call, since the fragment is only reachable through the fragment
     * manager.
     */
    private fun editProfile() = activity.supportFragmentManager.fragments.first { it is app.profile.edit.EditProfileFragment }

    /**
     * Nullable because it is polled before the edit screen exists.
     */
    private fun nameField(): TextView? = activity.findViewById(R.id.etDisplayName)
    private fun save(): View = activity.requireViewById(R.id.btSave)

    /**
     * Focuses the field, then replaces its whole text, so each call sets the full value rather
     * than appending.
     */
    private fun type(text: String) = nameField()!!.run { requestFocus(); setText(text) }

    /**
     * Reads the profile straight from the server with the current bearer token, bypassing the app;
     * use closes the response after the body is read.
     */
    private fun profileJson(): String = OkHttpClient().newCall(
        Request.Builder().url(TestBackend.server.baseUrl() + "users/profile").header("Authorization", "Bearer $token").build()
    ).execute().use { it.body()!!.string() }

    /** Sends two positions of a trip over the socket, as the app does while the user sails; gives the trip's period. */
    private fun sail(userId: String, trip: String): String {
        // Epoch seconds; the trip below runs from one hour before to one hour after this moment.
        val now = System.currentTimeMillis() / 1000
        TestBackend.server.addTrip(userId, trip, now - 3600, now + 3600)
        val socket = standInSocket(token)
        // The writes are registered for the connect event before connect() is called, so they are
        // emitted only once the socket is connected.
        socket.on(Socket.EVENT_CONNECT) {
            // The distances 3.5 and 2.0 add up to the 5.50 total awaited below; the larger speed,
            // 10.0, is the one the highest-speed row reports.
            socket.emit("write", """{"latitude":"43.5","longitude":"16.4","speed":5.0,"distance":3.5,"is_water":true}""")
            socket.emit("write", """{"latitude":"43.6","longitude":"16.4","speed":10.0,"distance":2.0,"is_water":true}""")
        }
        socket.connect()
        try {
            // Waits until the server's total reflects both positions; the finally disconnects even
            // when the assertion fails.
            assertTrue(runUntil { profileJson().contains("\"total_distance\":\"5.50\"") })
        } finally {
            socket.disconnect()
        }
        // The same bounds times 1000 for the milliseconds Date expects, so the string matches the
        // longest-trip row exactly.
        return DateRangeFormatter.format(Date((now - 3600) * 1000), Date((now + 3600) * 1000))
    }

    @Test
    fun theProfileTabShowsTheUserItsStatisticsAndItsSettingsButtonOpensTheSettings() {
        lateinit var period: String
        // sail runs inside beforeStart, so the trip and its statistics are on the server before
        // MainActivity first asks for them.
        openProfileTab { period = sail(it, "Kornati") }
        assertTrue(activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible })
        val profile = activity.supportFragmentManager.fragments.first { it is ProfileFragment }
        assertTrue(runUntil { profile.requireView().requireViewById<TextView>(R.id.tvName).text == "Pia" })
        val total = profile.requireView().requireViewById<View>(R.id.statTotalDistance)
        // A statistic view yields its label, value and unit in that order.
        assertEquals(listOf(app.getString(R.string.label_total_distance), "5.50", "NM"), texts(total))
        val bests = profile.requireView().requireViewById<RecyclerView>(R.id.rvBestStats)
        assertTrue(runUntil { bests.childCount == 2 })
        // The highest-speed row must show 19.44 kn for the 10.0 sent, with a range formatted from
        // two current dates, whereas the longest-trip row carries the trip's whole period.
        assertEquals(listOf("Highest speed", "Kornati", DateRangeFormatter.format(Date(), Date()), "19.44", "kn"), texts(bests.getChildAt(0)))
        assertEquals(listOf("Longest trip", "Kornati", period, "5.50", "NM"), texts(bests.getChildAt(1)))
        activity.requireViewById<View>(R.id.btSettings).performClick()
        assertTrue(runUntil { activity.findViewById<View>(R.id.rvSettings)?.isShown == true })
    }

    @Test
    fun saveIsEnabledOnlyForAChangedNameAndAnEmptyNameShowsAnError() {
        openEditProfile()
        assertFalse(save().isEnabled)
        // A trailing space alone must leave Save disabled, so the comparison with the saved name
        // is expected to ignore it.
        type("Pia ")
        assertFalse(save().isEnabled)
        type("Pia Lund")
        assertTrue(save().isEnabled)
        type("")
        assertFalse(save().isEnabled)
        // The empty-field message is set on the TextInputLayout, not on the EditText.
        assertEquals(app.getString(R.string.error_empty_field), activity.requireViewById<TextInputLayout>(R.id.tilDisplayName).error)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    fun savingSendsTheNewNameAndThePickedPictureAsParts() {
        openEditProfile()
        editProfile().requireView().requireViewById<View>(R.id.ivAvatar).performClick()
        lateinit var sheet: DialogFragment
        // The action sheet is a dialog fragment in the edit fragment's child manager under the tag
        // ActionSheetFragment; the reference is captured while polling.
        runUntil { editProfile().childFragmentManager.findFragmentByTag("ActionSheetFragment")?.also { sheet = it as DialogFragment } != null }
        val actions = sheet.requireView().requireViewById<RecyclerView>(R.id.rvList)
        // The second action (index 1) is expected to start the system document picker checked
        // below.
        actions.getChildAt(1).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Uses photo.png from the test resources when present, otherwise the 2x2 PNG from tinyPng.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(javaClass.getResourceAsStream("/photo.png")?.readBytes() ?: tinyPng()) }
        // Answers the very intent the activity started with RESULT_OK and the file's URI, as the
        // picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        type("Pia Lund")
        assertTrue(runUntil { save().isEnabled })
        save().performClick()

        // The new name on the server shows the save arrived; both picture URLs must then contain
        // users/image/ after at least one other character.
        assertTrue(runUntil { profileJson().contains("\"Pia Lund\"") })
        val json = profileJson()
        assertTrue(json, Regex("\"profile_picture_url\":\"[^\"]+users/image/").containsMatchIn(json))
        assertTrue(json, Regex("\"profile_picture_thumbnail_url\":\"[^\"]+users/image/").containsMatchIn(json))
    }

    @Test
    fun deletingTheAccountAfterTheConfirmationOpensOnboarding() {
        openEditProfile()
        activity.requireViewById<View>(R.id.btDelete).performClick()
        lateinit var dialog: DialogFragment
        runUntil { activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment")?.also { dialog = it as DialogFragment } != null }
        // Confirms in the dialog tagged AlertDialogFragment on the activity's own fragment
        // manager.
        dialog.requireView().requireViewById<View>(R.id.btPositive).performClick()

        var next: Intent? = null
        assertTrue(runUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
        // Once the account is deleted, the old token must no longer get a 200 from users/profile.
        assertNotEquals(200, OkHttpClient().newCall(
            Request.Builder().url(TestBackend.server.baseUrl() + "users/profile").header("Authorization", "Bearer $token").build()
        ).execute().use { it.code() })
    }

    /** A 2x2 PNG. */
    private fun tinyPng(): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        return java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
