package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

/**
 * Body of fleet/create. Dates are epoch seconds, as in EditFlotillaRequestBody.
 */
data class CreateFlotillaRequestBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("start_date")
    val startTime: Long,
    @SerializedName("end_date")
    val endTime: Long
)
