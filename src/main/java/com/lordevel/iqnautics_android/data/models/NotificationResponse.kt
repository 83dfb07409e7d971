/*
 * Describes one notification deserialized by Gson, each property bound to its snake_case JSON key,
 * including read state, validity, an optional invitation and a list of overlapping trips.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("id")
    val id:String,
    @SerializedName("content")
    val content: Content,
    @SerializedName("type")
    val type:NotifType,
    @SerializedName("invitation_id")
    val invitationId:String,
    @SerializedName("read")
    val isRead:Boolean,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("is_valid")
    val isValid:Boolean,
    @SerializedName("invitation")
    val invitation:Invitation? = null,
    @SerializedName("overlaps")
    val overlaps : ArrayList<TripBasic>
)
