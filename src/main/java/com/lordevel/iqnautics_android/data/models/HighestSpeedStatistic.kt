/*
 * Gson model of a top-speed record: the speed, when it was recorded, and the flotilla's name.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class HighestSpeedStatistic(
    @SerializedName("max_speed")
    val maxSpeed: Double = 0.0,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("flotilla_name")
    val flotillaName: String = ""
)
