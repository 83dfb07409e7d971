/*
 * Gson model of a fleet invitation that links a sender and a receiver by string ids.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class Invitation(
    @SerializedName("id")
    val id: String,
    @SerializedName("fleet_id")
    val fleetId: String,
    @SerializedName("sender_id")
    val senderId: String,
    @SerializedName("receiver_id")
    val receiverId: String,
    @SerializedName("accepted_at")
    val acceptedAt: Long? = null,
    @SerializedName("rejected_at")
    val rejectedAt: Long? = null
)
