/*
 * Carries whether push notifications are enabled; a JSON null still yields null.
 */
package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

data class PushNotificationToggleResponse(
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = false
)
