package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

/**
 * What a notification is about: who sent it, the flotilla it concerns and an optional message.
 */
data class Content(
    @SerializedName("skipper")
    val skipper: Skipper,
    @SerializedName("flotilla")
    val flotilla: Flotilla,
    @SerializedName("message")
    val message: String? = null
)
