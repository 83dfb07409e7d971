/*
 * An ErrorModel with code 4012 and message "Data is missing"; mask 12 clears the errors list and
 * the cause.
 */
package com.lordevel.iqnautics_android.data.models;

public final class DataMissingError extends ErrorModel {
   public DataMissingError() {
      super(Integer.valueOf(4012), "Data is missing", null, (Throwable)null, 12, null);
   }
}
