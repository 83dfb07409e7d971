/*
 * Groups the highest speed, longest trip and total distance figures, each defaulting to an empty
 * instance or empty string.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class Statistics(
    @SerializedName("highest_speed")
    val highestSpeedStatistic: HighestSpeedStatistic? = HighestSpeedStatistic(),

    @SerializedName("longest_trip")
    val longestTripStatistic: LongestTripStatistic? = LongestTripStatistic(),

    @SerializedName("total_distance")
    val totalDistance: String? = ""
)
