/*
 * Holds longest-trip figures that Gson reads from the named keys, with defaults of zero distance,
 * null dates and an empty flotilla name.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class LongestTripStatistic(

    @SerializedName(
        value = "distance"
    ) val distance: Double = 0.0,

    @SerializedName(
        value = "start_date"
    ) val startDate: Long? = null,

    @SerializedName(
        value = "end_date"
    ) val endDate: Long? = null,

    @SerializedName(
        value = "flotilla_name"
    ) val flotillaName: String = ""

) {
    /**
     * Dates print as raw Long values or null.
     */
    override fun toString(): String {
        return "LongestTripStatistic(" +
                "distance=$distance, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "flotillaName=$flotillaName)"
    }
}
