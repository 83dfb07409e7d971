/*
 * Fetches a contact's photo, caches it by email in userContacts, and shows it in a Glide target.
 * On a cache miss it queries the contacts provider on Dispatchers.IO for the contact's PHOTO_URI,
 * decodes the image and stores any result under the email. If a photo is then cached, Glide loads
 * it circle-cropped into the target. Otherwise a FallbackAvatarJob built from the lowercased first
 * letter of the display name is launched in the activity's lifecycleScope. The context must be a
 * FragmentActivity, because both final branches cast it.
 */
package app.avatar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.glide.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.lordevel.iqnautics_android.data.models.Contact
import com.bumptech.glide.request.target.Target
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import y.f.f_2

class ContactPhotoLoader(
    private val userContacts: f_2<String, Bitmap>,
    private val contact: Contact,
    private val context: Context,
    private val target: Target<Bitmap>
) {

    /**
     * Suspends only until any provider lookup finishes, then starts the Glide load or the fallback
     * job without waiting for either. The scope argument only hosts the IO lookup.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val email: String = contact.email
        val bitmap = userContacts[email]
        if (bitmap == null) {
            val photo: Bitmap? = scope.async(Dispatchers.IO) {
                var contactPhoto: Bitmap? = null
                val context = context as FragmentActivity
                val contentResolver: ContentResolver = context.contentResolver
                val localContactId = contact.localContactId
                // Without a local contact id there is nothing to query, so the result stays null
                // and the fallback path is taken.
                if (localContactId != null) {
                    val uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, localContactId)
                    val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        var photo: String? = ""
                        // Rows with a null PHOTO_URI are skipped. The first non-null URI is
                        // decoded and returned, and the cursor is closed first because that return
                        // skips the close below.
                        while (cursor.moveToNext()) {
                            photo = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                            if (photo == null) continue
                            try {
                                contactPhoto = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(photo))
                                cursor.close()
                                return@async contactPhoto
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            } catch (e2: IOException) {
                                e2.printStackTrace()
                            }
                            // A photo that fails to load ends the search
                            break
                        }
                        cursor.close()
                    }
                }
                return@async contactPhoto
            }.await()
            photo?.let {
                userContacts.put(email, it)
            }
        }
        // The cache is read again instead of reusing photo, so a cache hit and a freshly stored
        // photo go through the same path.
        val contactPhoto = userContacts[email]
        if (contactPhoto == null) {
            // The fallback key is the lowercased first character of displayName, so a name
            // starting with 'Q' gives 'q'. An empty displayName throws here.
            val worker = FallbackAvatarJob(
                userContacts,
                Character.toLowerCase(contact.displayName[0]),
                context,
                target
            )
            val context = context as FragmentActivity
            val lifecycleScope = context.lifecycleScope
            // The job runs in the activity's lifecycleScope rather than the caller's scope, so it
            // is cancelled when the activity is destroyed.
            lifecycleScope.launch { worker.load(this) }
        } else {
            // Using the email as the signature gives each contact its own Glide cache key.
            // DiskCacheStrategy.ALL keeps both the source and the transformed data.
            val context = context as FragmentActivity
            (Glide.with(context) as GlideRequestManager)
                .j()
                .load(contactPhoto)
                .U()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .signature(ObjectKey(email))
                .into(target)
        }
    }
}
