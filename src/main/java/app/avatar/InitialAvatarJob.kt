/*
 * Shows a drawn initial in an ImageView and reuses one cached bitmap per initial. The character's
 * string is the cache key. On a miss, a 40dp square avatar is drawn on the IO dispatcher and
 * stored. Glide then circle-crops the cached bitmap and sets it on the view. The Glide request
 * starts from its own main-thread scope, not the caller's.
 */
package app.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.collection.LruCache
import app.glide.GlideApp
import app.extensions.dpToPx
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class InitialAvatarJob(
    private val cache: LruCache<String, Bitmap>,
    private val initial: Char,
    private val imageView: ImageView
) {
    suspend fun load(scope: CoroutineScope) {
        // Keys are single, case-sensitive characters, so 'A' and 'a' are cached separately.
        val initialString = initial.toString()

        val cachedBitmap = cache.get(initialString)

        if (cachedBitmap == null) {
            // Draw the initial off the main thread and cache the result
            val photoJob = scope.async(Dispatchers.IO) {
                createInitialBitmap(imageView.context, initialString)
            }

            // If the caller's scope is cancelled while waiting here, nothing is cached and no
            // image is set.
            val result = photoJob.await()

            // A null bitmap is not cached, so the initial is drawn again on the next load.
            if (result != null) {
                cache.put(initialString, result)

            }
        }

        // With its own SupervisorJob on the main dispatcher, the Glide call runs on the main
        // thread and is not cancelled along with the caller's scope.
        val imageScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        imageScope.launch {
            GlideApp.with(imageView.context!!)
                .asBitmap()
                .load(cache.get(initialString))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .signature(ObjectKey(initialString))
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

    /**
     * Both sides are 40dp converted to pixels. The result is the drawable's bitmap, or null when
     * the factory returns null.
     */
    private fun createInitialBitmap(context: Context, initialString: String): Bitmap? {
        val drawable = AvatarDrawableFactory.create(
            context = context,
            symbol = initialString,
            width = context.dpToPx(40),
            height = context.dpToPx(40)
        )

        return drawable?.bitmap
    }
}
