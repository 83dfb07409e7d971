package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

/**
 * The envelope every backend endpoint answers with. The defaults apply to keys the body leaves out.
 */
data class ApiResponse<T>(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("errors")
    val errors: List<ErrorResponse> = emptyList()
)
