/*
 * An ErrorModel with code 74838 and message "dev error". Mask 4 clears only the errors list, so a
 * given cause is kept.
 */
package com.lordevel.iqnautics_android.data.models;

import b0.r.c.f_2;

public final class DevError extends ErrorModel {
   public DevError() {
      this(null, 1, null);
   }

   public DevError(Throwable error) {
      super(Integer.valueOf(74838), "dev error", null, error, 4, null);
   }

   /**
    * Mask bit 1 replaces error with null, which is how the no-argument constructor drops the
    * cause.
    */
   public DevError(Throwable error, int mask, f_2 marker) {
      this((mask & 1) != 0 ? null : error);
   }
}
