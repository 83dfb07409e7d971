/*
 * Draws an initial avatar and delivers it to any Glide Target rather than an ImageView. The
 * initial's string is the cache key. On a miss, a 40dp square avatar is drawn on the IO dispatcher
 * and cached. Glide then circle-crops the cached bitmap into the target. The context must be a
 * FragmentActivity, because the Glide request is bound to it.
 */
package app.avatar

import com.bumptech.glide.request.target.Target
import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import app.glide.GlideApp
import app.extensions.dpToPx
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class FallbackAvatarJob(
    private val cache: LruCache<String, Bitmap>,
    private val initial: Char,
    private val context: Context,
    private val target: Target<Bitmap>
) {
    suspend fun load(scope: CoroutineScope) {
        val initialString = initial.toString()

        val cachedBitmap = cache.get(initialString)

        if (cachedBitmap == null) {
            // Draw the initial off the main thread and cache the result
            val photoJob = scope.async(Dispatchers.IO) {
                val drawable = AvatarDrawableFactory.create(
                    context = context,
                    symbol = initialString,
                    width = context.dpToPx(40),
                    height = context.dpToPx(40))

                // A null drawable yields null, and nothing is cached.
                drawable?.bitmap
            }

            val result = photoJob.await()

            if (result != null) {
                cache.put(initialString, result)
            }
        }

        GlideApp.with(context as FragmentActivity)
            .asBitmap()
            .load(cache.get(initialString))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.circleCropTransform())
            .signature(ObjectKey(initialString))
            .into(target)

    }
}
