/*
 * An ErrorModel with code 4001 and message "User canceled"; mask 12 clears the errors list and the
 * cause.
 */
package com.lordevel.iqnautics_android.data.models;

public final class CanceledError extends ErrorModel {
   public CanceledError() {
      super(Integer.valueOf(4001), "User canceled", null, (Throwable)null, 12, null);
   }
}
