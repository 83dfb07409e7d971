/*
 * Copies every e-mail row from the device contacts provider into the local contact table, then
 * calls onDone. refresh reads the rows through a CursorLoader and looks up each address's contact
 * id with a second query. It then builds the contact list and inserts it on the IO dispatcher in
 * the given scope, waiting for that insert before the callback runs.
 */
package app.repository

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.loader.content.CursorLoader
import app.contacts.query.ContactsProjection
import com.lordevel.iqnautics_android.data.models.Contact
import app.repository.ContactCountHolder as ContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocalContactsRefresher(
    private val repository: ContactsRepository,
    private val context: Context,
    private val onDone: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    /** As a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = refresh(scope)

    suspend fun refresh(scope: CoroutineScope) {
        val contactList = ArrayList<Contact>()
        var ID: Long
        var name: String?
        val contentResolver = context.contentResolver

        val PROJECTION = ContactsProjection.projection

        // Only rows holding an e-mail address
        val emailWhere = ContactsContract.Data.MIMETYPE + "=?"
        val emailWhereParameters = arrayOf(CommonDataKinds.Email.CONTENT_ITEM_TYPE)

        // CursorLoader needs a Looper on the calling thread when it is built; this prepares one so
        // refresh can run on a worker thread that has none.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        // loadInBackground runs the query synchronously here; a null cursor ends the refresh with
        // an exception before anything is inserted.
        val emails = CursorLoader(
            context, ContactsProjection.dataUri, PROJECTION, emailWhere, emailWhereParameters, null)
            .loadInBackground() ?: throw Exception("Expected cursor not null")

        try {
        if (emails.count > 0) {
            while (emails.moveToNext()) {
                emails.getString(0)
                // Stays 0 when the filter lookup below finds no matching row.
                ID = 0L
                name = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                val emailAddress = emails.getString(emails.getColumnIndex(CommonDataKinds.Email.DATA1))
                val lookupContactUri = Uri.withAppendedPath(CommonDataKinds.Email.CONTENT_FILTER_URI, Uri.encode(emailAddress))
                // Only the contact id of the first matching row is used.
                val cursorIcon: Cursor? = context.contentResolver.query(lookupContactUri, arrayOf(ContactsContract.Data.CONTACT_ID),null,null,null)
                try {
                    if (cursorIcon != null && cursorIcon.getCount() > 0) {
                        cursorIcon.moveToNext()
                        ID = cursorIcon.getLong(cursorIcon.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                    }
                } finally {
                    if (cursorIcon != null) cursorIcon.close()
                }
                // A display name that is just the e-mail address is stored as an empty name.
                if (name == emailAddress) {
                    name = ""
                }
                val isUser = true
                contactList.add(Contact(emailAddress, name, isUser, ID))
            }
        }
        } finally {
            emails.close()
        }

        // Insert contacts
        val insertJob: Job = scope.launch(Dispatchers.IO) {
            repository.contactDao.insertAll(contactList)
        }

        // Joining makes onDone run only after the insert has finished.
        insertJob.join()

        onDone()
    }
}
