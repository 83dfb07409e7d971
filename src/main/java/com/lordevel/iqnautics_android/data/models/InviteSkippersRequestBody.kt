/*
 * Request body that invites skippers to a fleet by string id; the optional message is sent as
 * editedMessage.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InviteSkippersRequestBody(
    @SerializedName("fleet_id")
    val fleetId: String,
    @SerializedName("editedMessage")
    val message: String?,
    @SerializedName("skippers")
    val skippers: ArrayList<String>
)
