/*
 * Loads a member's avatar into an ImageView, using a shared bitmap cache for the fallback. A
 * non-empty thumbnail URL is fetched as a bitmap, center-cropped and circle-cropped, then set on
 * the view. A missing or empty URL, or a failed fetch, instead sends the first character of the
 * display name to InitialAvatarJob. That job is launched in the hosting activity's lifecycle
 * scope.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.lordevel.iqnautics_android.data.models.Member
import kotlinx.coroutines.launch

object AvatarLoader {


    fun loadMemberImage(member: Member, imageView: ImageView, cache: LruCache<String, Bitmap>) {
        // takeIf turns an empty URL into null, so both "" and null take the fallback path below.
        val imageUrl: String? = member.thumbnailUrl?.takeIf { !it.isEmpty() }

        if (imageUrl == null) {
            // Requires a non-empty display name, since [0] reads its first character as the
            // initial.
            loadFallbackImageForInitial(member.displayName[0], imageView, cache)
            return
        }

        GlideApp.with(imageView.context).asBitmap()
            .load(imageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                // A failed download ends in the same initial avatar as a missing URL.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadFallbackImageForInitial(member.displayName[0], imageView, cache)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // unused
                }
            })
    }

    /**
     * Because the coroutine runs in the activity's lifecycleScope, it is cancelled when that
     * lifecycle is destroyed, and any suspended await inside the job stops with it.
     */
    fun loadFallbackImageForInitial(initial: Char, imageView: ImageView, cache: LruCache<String, Bitmap>) {
        // The image view is expected to live in a FragmentActivity, whose lifecycle scope runs the job
        (imageView.context as FragmentActivity).lifecycleScope.launch {
            InitialAvatarJob(cache, initial, imageView).load(this)
        }
    }

}
