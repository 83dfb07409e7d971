/*
 * Request body for editing a flotilla, written by Gson under the annotated snake_case keys. Only
 * tripId is passed to h.g; the name and both dates may be null.
 */
package com.lordevel.iqnautics_android.data.models;

import b0.r.c.h;

import com.google.gson.annotations.SerializedName;

public final class EditFlotillaRequestBody {
   /**
    * The dates are boxed Long so they can be null, and Gson by default omits null fields when
    * serializing.
    */
   @SerializedName("end_date")
   public final Long endDate;
   @SerializedName("name")
   public final String name;
   @SerializedName("start_date")
   public final Long startDate;
   /**
    * The Java field tripId is sent as fleet_id, so renaming the field leaves the JSON key
    * unchanged.
    */
   @SerializedName("fleet_id")
   public final String tripId;

   public EditFlotillaRequestBody(String tripId, String name, Long startDate, Long endDate) {
      h.g(tripId, "tripId");
      this.tripId = tripId;
      this.name = name;
      this.startDate = startDate;
      this.endDate = endDate;
   }

   public final Long getEndDate() {
      return this.endDate;
   }

   public final String getName() {
      return this.name;
   }

   public final Long getStartDate() {
      return this.startDate;
   }

   public final String getTripId() {
      return this.tripId;
   }
}
