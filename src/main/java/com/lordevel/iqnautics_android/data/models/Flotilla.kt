/*
 * Gson model of a flotilla with its name, start and end timestamps, and two TripBasic snapshots.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class Flotilla(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("start_date")
    val startDate: Long? = null,
    @SerializedName("end_date")
    val endDate: Long? = null,
    @SerializedName("new_data")
    val newData: TripBasic? = null,
    @SerializedName("old_data")
    val oldData: TripBasic? = null
)
