/*
 * Runs the add-members screen, opened from a trip's details, against TestBackend.server and a
 * content provider registered under the contacts authority that serves two fixed e-mail contacts.
 * The helpers open the screen, read its result and chip rows, type into the query field and submit
 * it as the keyboard's done action. One test picks a contact, an app user and a typed address,
 * then checks that all three reach the trip on the server. The other test checks the selection's
 * rules for duplicates and malformed addresses.
 */
package app.addmembers

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.iqnautics.app.R
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.lordevel.iqnautics_android.ui.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.MainScreen
import testsupport.TestBackend
import testsupport.rows
import testsupport.runUntil
import testsupport.texts
import testsupport.view
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Adding members from a trip's details, with device contacts and the app's users, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AddMembersTest {
    /** The device's address book: e-mail rows of ContactsContract.Data and the e-mail lookup. */
    class Contacts : ContentProvider() {
        private val people = listOf("Nina Contact" to "nina.contact@example.com", "Otto Contact" to "otto.contact@example.com")
        override fun onCreate() = true
        /**
         * Requests under the e-mail filter URI look up one address, taken from the last path
         * segment, and get the matching contact's id. Every other query gets all contacts as
         * e-mail data rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID)).apply {
                    people.forEachIndexed { i, p -> if (p.second == uri.lastPathSegment) addRow(arrayOf(i + 1L)) }
                }
            } else {
                MatrixCursor(arrayOf(ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.Data.MIMETYPE)).apply {
                    people.forEachIndexed { i, p -> addRow(arrayOf(i + 1L, p.first, p.second, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) }
                }
            }
        /**
         * Only queries are served; type, insert, delete and update report nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun contacts() {
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // Contacts, and the screen then runs with READ_CONTACTS granted.
        Robolectric.buildContentProvider(Contacts::class.java).create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Times are in seconds, like now; the trips start 40 or 50 days ahead.
     */
    private val day = 86400L
    private val now = System.currentTimeMillis() / 1000

    private fun open(main: MainScreen, tripName: String): AddMembersFragment {
        val details = main.start().openTrip(tripName)
        details.view<View>(R.id.lAddMember).performClick()
        // A listener on btSendInvite is taken as the sign that the screen has finished setting
        // itself up.
        runUntil { main.shown<AddMembersFragment>()?.view?.findViewById<View>(R.id.btSendInvite)?.hasOnClickListeners() == true }
        return main.shown()!!
    }

    private fun results(screen: AddMembersFragment) = rows(screen.view(R.id.rvContactSearch))
    /**
     * Collects the texts of all chip rows into one flat list.
     */
    private fun chips(screen: AddMembersFragment) = rows(screen.view(R.id.rvContactChips)).flatMap(::texts)
    private fun type(screen: AddMembersFragment, query: String) = testsupport.type(screen.view(R.id.etContactQuery), query)
    private fun submit(screen: AddMembersFragment, query: String) {
        type(screen, query)
        // Sends IME_ACTION_DONE as the keyboard's done key would. Because the condition is never
        // true, runUntil then lets queued work run for its whole limit.
        screen.view<EditText>(R.id.etContactQuery).onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil(2) { false }
    }

    /** Gives the stand-in's user a picture on another host, as a Facebook account's is; the host notes each request's headers. */
    private fun pictureElsewhere(userId: String): List<Headers> {
        // The server's handler thread adds to this list while the test thread reads it, hence a
        // copy-on-write list.
        val asked = CopyOnWriteArrayList<Headers>()
        // Port 0 lets the system pick a free port, which is read back from host.address.
        val host = HttpServer.create(InetSocketAddress(0), 0)
        // Answers 404 with no body (length -1), since only the request headers matter.
        host.createContext("/") { exchange -> asked += exchange.requestHeaders; exchange.sendResponseHeaders(404, -1); exchange.close() }
        host.start()
        val user = testsupport.standInUser(userId)
        // The picture URL is written by reflection on the user object for userId, pointing at this
        // host's port.
        user.javaClass.getDeclaredField("pictureUrl").apply { isAccessible = true }.set(user, "http://localhost:${host.address.port}/picture.png")
        // The list is returned live and fills as requests arrive.
        return asked
    }

    @Test
    fun contactsAndUsersAreSearchedChosenAndInvited() {
        val main = MainScreen("owner.invite@example.com")
        val ulla = TestBackend.server.addUser("ulla.user@example.com", "Ulla User", null)
        val ullasPictureAsked = pictureElsewhere(ulla)
        val trip = TestBackend.server.addTrip(main.userId, "Fjord run", now + 40 * day, now + 42 * day)
        val screen = open(main, "Fjord run")

        // Focusing the empty query field is expected to list results before anything is typed.
        screen.view<EditText>(R.id.etContactQuery).requestFocus()
        assertTrue(runUntil { results(screen).isNotEmpty() })
        assertTrue(screen.view<TextView>(R.id.etMessage).text.contains("Fjord run"))

        type(screen, "nina")
        // Every row must mention the searched contact, which shows the filter was applied rather
        // than any list being shown.
        assertTrue(runUntil { results(screen).map(::texts).let { rows -> rows.isNotEmpty() && rows.all { "Nina Contact" in it } } })
        // Clicking the first result adds that contact to the selection.
        results(screen).first().performClick()
        type(screen, "ulla")
        assertTrue(runUntil { results(screen).map(::texts).let { rows -> rows.isNotEmpty() && rows.all { "Ulla User" in it } } })
        // her picture is fetched without the owner's token and cookies
        assertTrue(runUntil { ullasPictureAsked.isNotEmpty() })
        // getFirst returns null for a missing header, so two nulls mean the first picture request
        // carried neither header.
        assertEquals(listOf(null, null), listOf("Authorization", "Cookie").map { ullasPictureAsked[0].getFirst(it) })
        results(screen).first().performClick()
        // An address found in neither the contacts nor the users is added by submitting it.
        submit(screen, "new.sailor@example.com")
        // At least three chip texts are expected: the contact, the user and the typed address.
        assertTrue(runUntil { chips(screen).size >= 3 })

        screen.view<View>(R.id.btSendInvite).performClick()

        // The trip on the server must name the user by id and the other two people by e-mail.
        assertTrue(runUntil { main.tripOnServer(trip).let { it.contains(ulla) && it.contains("nina.contact@example.com") && it.contains("new.sailor@example.com") } })
    }

    @Test
    fun theInviteListTakesNoDuplicatesAndOnlyEMails() {
        val main = MainScreen("owner.rules@example.com")
        TestBackend.server.addTrip(main.userId, "Rules run", now + 50 * day, now + 51 * day)
        val screen = open(main, "Rules run")
        runUntil { results(screen).isNotEmpty() }

        submit(screen, "otto.contact@example.com")
        // Submitting the same address twice must leave only one selected contact.
        submit(screen, "otto.contact@example.com")
        assertEquals(1, screen.getViewModel().selectedContacts.value!!.size)

        submit(screen, "not an e-mail")
        // An invalid entry shows the invalid-address error on the field's TextInputLayout and is
        // not added to the selection.
        assertEquals(main.app.getString(R.string.error_invalid_email_address), screen.view<TextInputLayout>(R.id.tilContactQuery).error?.toString())
        assertFalse(screen.getViewModel().selectedContacts.value!!.any { it.email == "not an e-mail" })
    }
}
