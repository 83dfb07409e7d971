/*
 * Gson model of a flotilla-creation reply, holding the created trip under "flotilla" and any
 * overlapping trips.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CreateFlotillaResponse(
    @SerializedName("flotilla")
    val trip: Trip? = null,
    @SerializedName("overlaps")
    val overlaps: ArrayList<TripBasic>? = null
)
