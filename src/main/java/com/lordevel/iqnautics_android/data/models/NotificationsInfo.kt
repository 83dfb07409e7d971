package com.lordevel.iqnautics_android.data.models

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null overrides these defaults, hence the nullable types.
 */
data class NotificationsInfo(
    @SerializedName("unread")
    var unread:Int? = 0
) {
    // Kept out of the constructor so equals/hashCode/toString only use unread
    @SerializedName("is_enabled")
    var isEnabled:Boolean? = false
}
