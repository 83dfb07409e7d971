/*
 * Kinds of flotilla notification. For each constant, the SerializedName and the value field hold
 * the same server string, so Gson reads and writes those strings while getValue exposes them to
 * other code. Renaming a constant is harmless for JSON; changing its string changes what is
 * matched.
 */
package com.lordevel.iqnautics_android.data.models;

import com.google.gson.annotations.SerializedName;

public enum NotifType {
    @SerializedName("FLOTILLA_INVITATION")
    INVITATION("FLOTILLA_INVITATION"),
    @SerializedName("FLOTILLA_INVITATION_ACCEPTED")
    INVITATION_ACCEPTED("FLOTILLA_INVITATION_ACCEPTED"),
    @SerializedName("FLOTILLA_INVITATION_DECLINED")
    INVITATION_DECLINED("FLOTILLA_INVITATION_DECLINED"),
    @SerializedName("FLOTILLA_CANCELED")
    CANCELED("FLOTILLA_CANCELED"),
    @SerializedName("FLOTILLA_EDIT")
    EDIT("FLOTILLA_EDIT"),
    @SerializedName("FLOTILLA_SKIPPER_LEFT")
    SKIPPED_LEFT("FLOTILLA_SKIPPER_LEFT"),
    @SerializedName("FLOTILLA_SKIPPER_REMOVED")
    SKIPPED_REMOVED("FLOTILLA_SKIPPER_REMOVED");

    public final String value;

    public final String getValue() {
        return this.value;
    }

    private NotifType(String value) {
        this.value = value;
    }
}
