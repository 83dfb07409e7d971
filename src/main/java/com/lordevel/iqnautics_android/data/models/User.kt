/*
 * Models an account that Gson reads from JSON, mapping snake_case keys onto properties, and
 * exposes it to map and person code through MapItem and Person. Derived getters turn the raw
 * profile picture fields into fetchable URLs and the statistics block into a two-entry
 * personal-best list. loadAvatar builds on avatarUrl: it checks the shared LruCache, then falls
 * back to a generated avatar or a Glide download, and reports the bitmap through a callback.
 * Equality and hashing are hand-written over the identity, token and picture fields only.
 */
package com.lordevel.iqnautics_android.data.models

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.avatar.AvatarDrawableFactory
import app.extensions.asDouble
import app.extensions.dpToPx
import app.extensions.glideWith
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.annotations.SerializedName
import com.iqnautics.app.R

data class User(@SerializedName("id") val id: String,
                                       @SerializedName("email") val email: String,
                                       @SerializedName("name") var name: String,
                                       @SerializedName("provider") val provider: Provider,
                                       @SerializedName("activated_at") val activatedAt: String? = null,
                                       @SerializedName("deactivated_at") val deactivatedAt: String? = null,
                                       @SerializedName("created_at") val createdAt: Long? = null,
                                       @SerializedName("toc_accepted_at") var gdprAcceptedAt: Long? = null) : MapItem, Person {

    var currentLocation: Location? = null

    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("profile_picture_url")
    var _profilePictureUrl: String? = ""

    @SerializedName("profile_picture_id")
    var _profilePictureId: String? = ""

    @SerializedName( "profile_picture_thumbnail_url")
    var _profileThumbnailUrl: String? = ""

    @SerializedName( "profile_picture_thumbnail_id")
    var _profileThumbnailId: String? = ""

    @SerializedName("notifications")
    var notificationsInfo: NotificationsInfo? = NotificationsInfo()

    val avatarUrl: String?
        get() = if (_profilePictureId.isNullOrEmpty()) {
            if (_profilePictureUrl?.startsWith("https://") == false) _profilePictureUrl?.replace("http://", "https://")
            else if (_profilePictureUrl.isNullOrEmpty()) null else _profilePictureUrl
        } else {
            "${com.iqnautics.app.BuildConfig.REST_URL}users/image/$_profilePictureId"
        }

    /**
     * Same id-first rule as avatarUrl, but a null url is returned as is and there is no empty
     * check.
     */
    val thumbnailUrl: String?
        get() = if (_profileThumbnailId.isNullOrEmpty()) {
            if (_profileThumbnailUrl?.startsWith("https://") == false) _profileThumbnailUrl?.replace("http://", "https://")
            else _profileThumbnailUrl
        } else {
            "${com.iqnautics.app.BuildConfig.REST_URL}users/image/$_profileThumbnailId"
        }

    @SerializedName("statistics")
    var statictics: Statistics? = Statistics()

    /**
     * Built fresh on every read in a fixed order: highest speed first, then longest trip. A
     * missing sub-statistic gives a null value, while a speed record without maxSpeed gives 0.0.
     */
    val personalBestStatistics: ArrayList<PersonalBestStatistic> get() {
        val personalBestStatistics = ArrayList<PersonalBestStatistic>()
        // maxSpeed is multiplied by 1.94384, so 5 m/s becomes 9.7192 knots, and the timestamp
        // comes from the record's createdAt.
        personalBestStatistics.add(PersonalBestStatistic(
                statisticNameRes = R.string.label_highest_speed,
                statisticIconRes = R.drawable.ic_highest_speed,
                statisticMetricRes = R.string.label_metric_knots,
                // m/s converted to knots
                value = statictics?.highestSpeedStatistic?.let { it.maxSpeed?.times(1.94384) ?: 0.0 },
                flotillaName = statictics?.highestSpeedStatistic?.flotillaName,
                startTimestamp = statictics?.highestSpeedStatistic?.createdAt
        ))
        // The trip entry carries both start and end dates and reads its distance through asDouble.
        personalBestStatistics.add(PersonalBestStatistic(
                statisticNameRes = R.string.label_longest_trip,
                statisticIconRes = R.drawable.ic_longest_trip,
                statisticMetricRes = R.string.label_metric_nautical_miles,
                value = statictics?.longestTripStatistic?.let { it.distance.asDouble() },
                flotillaName = statictics?.longestTripStatistic?.flotillaName,
                startTimestamp = statictics?.longestTripStatistic?.startDate,
                endTimestamp = statictics?.longestTripStatistic?.endDate
        ))
        return personalBestStatistics
    }


    override fun getAnnotationId(): String
        = id

    /**
     * Generated bitmaps and downloaded bitmaps are cached, but the fallback after a failed
     * download is not. completion is not called at all when Glide reports a null resource as
     * ready.
     */
    override fun loadAvatar(context: Context, avatarCache: LruCache<String, Bitmap?>, completion: (Bitmap?) -> Unit) {
        var imageUrl = avatarUrl
        // The key includes the url, so a new picture misses the old entry. With a null url the key
        // is the id followed by "null", so id "42" gives "42null".
        val cacheKey = id + imageUrl
        var cached = avatarCache[cacheKey]
        if(cached != null){
            completion(cached)
        }else {
            // When there is no picture, a 16dp avatar is drawn from name, converted to px by
            // dpToPx, and no network request is made if that yields a bitmap.
            if (imageUrl.isNullOrEmpty()) {
                val avatarDrawable = AvatarDrawableFactory.create(context, name, context.dpToPx(16), context.dpToPx(16))
                val avatarBitmap = avatarDrawable?.bitmap
                if (avatarBitmap != null) {
                    avatarCache.put(cacheKey, avatarBitmap)
                    completion(avatarBitmap)
                    return
                }
                // An empty string is normalised to null, so Glide gets a null model, treats it as
                // a failed load and reaches the generated-avatar fallback.
                imageUrl = null
            }
            // Loads asynchronously at 16dp with a circular crop and caches the fetched source data
            // on disk, showing the generated avatar as the placeholder.
            context.glideWith().asBitmap().load(imageUrl)
                    .placeholder(AvatarDrawableFactory.create(context, name, context.dpToPx(16), context.dpToPx(16)))
                    .override(context.dpToPx(16), context.dpToPx(16))
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false leaves Glide's own failure handling in place, while the
                        // caller still gets a generated avatar, or null if none could be made.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            val avatarDrawable = AvatarDrawableFactory.create(context, name, context.dpToPx(16), context.dpToPx(16))
                            completion(avatarDrawable?.bitmap)
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            if (resource != null) {
                                avatarCache.put(cacheKey, resource)
                                completion(resource)
                            }
                            return false
                        }
                    }).submit()
        }
    }

    override fun getPersonId() = id

    override fun getMapDisplayName(): String = name

    /**
     * Compares id, email, name, token and the four raw picture fields. Provider, timestamps,
     * location, notifications and statistics are ignored, so users that differ only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false
        if (email != other.email) return false
        if (name != other.name) return false
        if (accessToken != other.accessToken) return false
        if (_profilePictureUrl != other._profilePictureUrl) return false
        if (_profilePictureId != other._profilePictureId) return false
        if (_profileThumbnailUrl != other._profileThumbnailUrl) return false
        if (_profileThumbnailId != other._profileThumbnailId) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, counting nulls as 0. Because name and the
     * picture fields are var, changing them alters the hash of a User already held in a hash-based
     * collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (_profilePictureUrl?.hashCode() ?: 0)
        result = 31 * result + (_profilePictureId?.hashCode() ?: 0)
        result = 31 * result + (_profileThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (_profileThumbnailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists the constructor fields, the token and the raw picture fields, but leaves out
        // gdprAcceptedAt, notifications, statistics and the derived URLs.
        return "User(id='$id'," +
                "token='$accessToken', " +
                "email='$email', " +
                "name='$name', " +
                "provider='$provider', " +
                "activatedAt='$activatedAt', " +
                "deactivatedAt='$deactivatedAt', " +
                "createdAt='$createdAt'," +
                " _profilePictureUrl='$_profilePictureUrl'," +
                " _profilePictureId='$_profilePictureId'," +
                " _profileThumbnailUrl='$_profileThumbnailUrl'," +
                " _profileThumbnailId='$_profileThumbnailId')"
    }

}
