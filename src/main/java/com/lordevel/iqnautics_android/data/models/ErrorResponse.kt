/*
 * Gson model of an error body with a required title and description.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
