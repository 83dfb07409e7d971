/*
 * Personal-best entry: name, icon and metric resource IDs, plus optional value, flotilla name and
 * time span.
 */
package com.lordevel.iqnautics_android.data.models

data class PersonalBestStatistic(
    val statisticNameRes: Int,
    val statisticIconRes: Int,
    val statisticMetricRes: Int,
    val value: Double? = 0.0,
    val flotillaName: String? = "",
    val startTimestamp: Long?=null,
    val endTimestamp: Long?=null
)
