/*
 * Holds a named trip with start and end values and renders a readable label from them.
 */
package com.lordevel.iqnautics_android.data.models

import app.avatar.DateRangeFormatter
import app.extensions.withTime
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TripBasic(
        @SerializedName("name") val name: String,
        @SerializedName("start_date") val startDate: Long,
        @SerializedName("end_date") val endDate: Long){

    /**
     * Recomputed on each read: both Longs go through withTime onto new Dates, and the quoted name
     * is put before the formatted range.
     */
    val description: String get() {
        val startDate = Date().withTime(this.startDate)
        val endDate = Date().withTime(this.endDate)
        val dateRangeDescription = DateRangeFormatter.format(startDate, endDate)
        return "\"$name\" from $dateRangeDescription"
    }
}
