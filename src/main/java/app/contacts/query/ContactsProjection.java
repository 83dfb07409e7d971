/*
 * Holds the Contacts data-table URI and a four-column projection: row id, display name, the email
 * data column and the row's MIME type.
 */
package app.contacts.query;

import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactsProjection {

    public static final Uri dataUri = ContactsContract.Data.CONTENT_URI;
    // Query params.
    public static final String[] projection =
            {
                    ContactsContract.Data._ID,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.Data.MIMETYPE,
            };
}
