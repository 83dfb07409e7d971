/*
 * Wraps the JSON "data" array of other boats, which may be null.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class OtherBoatResponse(
    @SerializedName("data")
    val response: ArrayList<OtherBoat>?
)
