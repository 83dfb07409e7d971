/*
 * Gson fills this from the server's user entries; avatarUrl chooses between the thumbnail id and
 * the full picture URL.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

/**
 * One user of users/all, as a contact the trip owner can invite.
 */
data class ContactResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String? = null,
    @SerializedName("profile_picture_thumbnail_id")
    val profilePictureThumbnailId: String? = null
) {
    /**
     * Thumbnail id "t1" gives REST_URL followed by "users/image/t1"; a null or empty id falls back
     * to profilePictureUrl, which may itself be null.
     */
    val avatarUrl: String?
        get() = if (profilePictureThumbnailId.isNullOrEmpty()) {
            profilePictureUrl
        } else {
            "${com.iqnautics.app.BuildConfig.REST_URL}users/image/$profilePictureThumbnailId"
        }
}
