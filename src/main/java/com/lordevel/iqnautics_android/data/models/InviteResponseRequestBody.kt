/*
 * Request body that answers an invitation; the tripId property is sent under the JSON key
 * fleet_id.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class InviteResponseRequestBody(
    @SerializedName("fleet_id")
    val tripId: String,
    @SerializedName("response")
    val response: InviteResponse
)
