/*
 * Holds the sign-in request body that Gson writes as JSON under the keys named in each
 * @SerializedName, with seven values fixed at construction.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(

    @SerializedName(
        value = "email"
    ) val email: String,

    @SerializedName(
        value = "id"
    ) val id: String,

    @SerializedName(
        value = "provider"
    ) val provider: Provider,

    @SerializedName(
        value = "token"
    ) val token: String,

    @SerializedName(
        value = "name"
    ) val name: String,

    @SerializedName(
        value = "avatar"
    ) val avatar: String,

    @SerializedName(
        value = "thumbnail"
    ) val thumbnail: String

) {
    @SerializedName(
        value = "fcm_token"
    )
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it; it starts
     * empty until a caller assigns it, and Gson still writes it as fcm_token.
     */
    var fcmToken: String = ""

    override fun toString(): String {
        return "LoginRequestBody(" +
                "\nemail='$email', " +
                "\nid='$id', " +
                "\nprovider='$provider', " +
                "\ntoken='$token', " +
                "\nname='$name', " +
                "\nfcmToken='$fcmToken', " +
                "\navatar='$avatar', " +
                "\nthumbnail='$thumbnail')"
    }
}
