/*
 * A Gson-mapped member record that map and person lists use to show a label and a small avatar.
 * displayName chooses between name and email, and thumbnailUrl works out the picture address.
 * loadAvatar uses both: it first checks a shared LRU bitmap cache keyed by id plus thumbnail URL,
 * then builds a letter avatar when there is no URL, and otherwise loads the image through Glide.
 * Each bitmap it produces goes into the cache before the completion callback runs, so later calls
 * for the same member return straight from the cache.
 */
package com.lordevel.iqnautics_android.data.models

import android.content.Context
import android.graphics.Bitmap
import app.avatar.AvatarDrawableFactory
import app.extensions.dpToPx
import app.extensions.glideWith
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.annotations.SerializedName
import f.c.a.q.m.k
import f.c.a.u.g

data class Member(
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("provider") val provider: Provider? = null,

    @SerializedName("profile_picture_url") val profilePictureUrl: String? = null,
    @SerializedName("profile_picture_id") val profilePictureId: String? = null,
    @SerializedName("profile_picture_thumbnail_url") val profilePictureThumbnailUrl: String? = null,
    @SerializedName("profile_picture_thumbnail_id") val profilePictureThumbnailId: String? = null,

    @SerializedName("invited_at") val invitedAt: Long? = null,
    @SerializedName("activated_at") val activatedAt: Long? = null,
    @SerializedName("deactivated_at") val deactivatedAt: Long? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("toc_accepted_at") val gdprAcceptedAt: Long? = null,

    var isExpired: Boolean? = null
): MapItem, Person {
    /**
     * Declared in the class body, so this and the fields below are left out of the data class
     * equals, hashCode, copy and toString.
     */
    var hasAccepted = false

    @SerializedName("last_location")
    var lastLocation: Location? = null

    var isLeader: Boolean = false

    var fkTripId: String = ""

    override fun getPersonId(): String
        = id

    override fun getAnnotationId(): String
        = this.id

    override fun getMapDisplayName(): String
        = this.displayName

    val displayName: String
        get() {
            var displayName: String? = null
            // The check is case-insensitive, so a name like "INACTIVE ACCOUNT" falls back to the
            // email, and so does an empty name.
            if (this.name.isNotEmpty() && this.name.toLowerCase() != "inactive account") {
                displayName = name
            } else {
                displayName = email
            }

            return displayName
        }

    /**
     * URL of the member's thumbnail image, upgraded to https where needed.
     */
    val thumbnailUrl: String?
        get() = when {
            // A thumbnail id takes precedence: when it is set, the URL is built from REST_URL and
            // the id, and profilePictureThumbnailUrl is ignored.
            profilePictureThumbnailId.isNullOrEmpty() -> when {
                profilePictureThumbnailUrl?.startsWith("https://") == false -> {
                    profilePictureThumbnailUrl.replace("http://", "https://")
                }
                profilePictureThumbnailUrl.isNullOrEmpty() -> {
                    null
                }
                else -> profilePictureThumbnailUrl
            }
            else -> {
                "${com.iqnautics.app.BuildConfig.REST_URL}users/image/${profilePictureThumbnailId}"
            }
        }

    override fun loadAvatar(
        context: Context,
        avatarCache: androidx.collection.LruCache<String, Bitmap>,
        completion: (Bitmap) -> Unit) {
        // Joining the id and the URL means a changed picture misses the old entry; with no URL the
        // text "null" is appended to the id.
        val cacheKey = this.id + this.thumbnailUrl
        avatarCache[cacheKey]?.let { bitmap ->
            completion(bitmap)
            // This non-local return from the inline let ends loadAvatar, so no other load starts.
            return
        }

        var imageUrl = thumbnailUrl
        if (imageUrl.isNullOrEmpty()) {
            // Without a thumbnail, fall back to a generated letter avatar
            val avatarDrawable = AvatarDrawableFactory.createDrawable(context,
                this.name,
                context.dpToPx(16),
                context.dpToPx(16)
            )
            // If the factory gives no drawable or bitmap, execution goes on to the Glide request
            // with a null model.
            avatarDrawable?.bitmap?.let { bitmap ->
                avatarCache.put(cacheKey, bitmap)
                completion(bitmap)
                return
            }

            imageUrl = null
        }

        // The image is requested at 16 dp square, the same size as the letter avatar.
        glideWith(context)
            .asBitmap()
            .load(imageUrl)
            .override(context.dpToPx(16), context.dpToPx(16))
            .apply(g.D())
            .diskCacheStrategy(k.c_3)
            .listener(
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap?,
                                                 model: Any?,
                                                 target: Target<Bitmap>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        resource?.let{
                            avatarCache.put(cacheKey, resource)
                            completion(it)
                        }

                        // Returning false lets Glide go on with its normal handling of the loaded
                        // resource.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Bitmap>?,
                                              isFirstResource: Boolean): Boolean {
                        // On failure, completion is never called and nothing is cached.
                        return false
                    }
                })
            // The result is delivered through the listener above
            .submit()
    }
}
