/*
 * Answers to an invite, serialized by Gson as "accept" for ACCEPT and "reject" for DECLINE.
 */
package com.lordevel.iqnautics_android.data.models;

import com.google.gson.annotations.SerializedName;

public enum InviteResponse {
   @SerializedName("accept")
   ACCEPT,
   @SerializedName("reject")
   DECLINE
}
