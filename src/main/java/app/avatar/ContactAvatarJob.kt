/*
 * Resolves a contact's avatar from the device's contacts, falling back to a drawn initial. The
 * bitmap cache is keyed by the contact's email. On a miss, the contact's photo is read on the IO
 * dispatcher and stored under that email if one is found. A cached photo is then circle-cropped by
 * Glide and set on the view. With no photo, the job hands the lowercased first character of the
 * display name to InitialAvatarJob. load has to be called from a coroutine, since it suspends
 * while the photo is read.
 */
package app.avatar

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.lordevel.iqnautics_android.data.models.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.FileNotFoundException
import java.io.IOException

internal class ContactAvatarJob(
    private val cache: LruCache<String, Bitmap>,
    private val contact: Contact,
    private val imageView: ImageView) {

    suspend fun load(scope: CoroutineScope) {
        val email = contact.email

        // The email is the cache key, so contacts with the same email share one cached photo.
        val cachedBitmap = cache.get(email)

        if (cachedBitmap == null) {
            // The contacts query and the image decoding both block on I/O, so they run on
            // Dispatchers.IO while load suspends at await.
            val photoJob = scope.async(Dispatchers.IO) {
                loadContactPhoto(imageView.context.contentResolver, contact.localContactId)
            }

            val result = photoJob.await()
            // A null result is not cached, so a contact without a photo is queried again on every
            // load.
            if (result != null) {
                cache.put(email, result)
            }
        }

        // Reading back from the cache covers both the earlier hit and the bitmap just stored.
        val bitmap = cache.get(email)

        if (bitmap == null) {
            // Load initial
            val initial = contact.displayName[0].toLowerCase()

            (imageView.context as FragmentActivity).lifecycleScope.launch {
                InitialAvatarJob(cache, initial, imageView).load(this)
            }
        } else {
            // assign the picture to the imageview
            GlideApp.with(imageView.context!!)
                .asBitmap()
                .load(bitmap)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .signature(ObjectKey(email))
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // unused
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // unused
                    }
                })

        }

    }

    private fun loadContactPhoto(contentResolver: ContentResolver, localContactId: Long?): Bitmap? {
        // A contact with no device contact ID has no photo to read.
        if (localContactId == null) {
            return null
        }

        val uri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, localContactId)
        // The row lookup uses the contact's URI with all columns. A null cursor skips the block
        // and falls through to the final return null.
        contentResolver.query(uri, null, null, null, null)
            ?.apply {

                var bitmap: Bitmap? = null

                // The first row with a photo URI decides the result, even if decoding it fails
                while (moveToNext()) {
                    val imageUrl = getString(getColumnIndex(ContactsContract.Contacts.PHOTO_URI)) ?: continue

                    try {
                        @Suppress("DEPRECATION")
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(imageUrl))
                    } catch (e: FileNotFoundException) {
                        // Errors are only printed; bitmap stays null and the loop still stops at
                        // the break.
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    break
                }

                // The cursor is closed here, before the result leaves the apply block.
                close()

                // apply is inline, so this return leaves loadContactPhoto itself; the return below
                // is reached only when the cursor is null.
                return bitmap
            }

        return null
    }
}
