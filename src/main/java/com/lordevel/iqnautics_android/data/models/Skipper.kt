/*
 * Holds a skipper's name and picture fields and derives which picture address to show.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class Skipper(
    @SerializedName("name") val name: String,
    @SerializedName("profile_picture_id") val thumbnailId: String? = null,
    @SerializedName("profile_picture_url") val thumbnailUrl: String
) {
    /**
     * A non-empty thumbnailId wins: id "abc" gives REST_URL followed by "users/image/abc"; a null
     * or empty id falls back to thumbnailUrl.
     */
    val thumbnail: String
        get() = if (thumbnailId.isNullOrEmpty()) {
            thumbnailUrl
        } else {
            "${com.iqnautics.app.BuildConfig.REST_URL}users/image/$thumbnailId"
        }
}
