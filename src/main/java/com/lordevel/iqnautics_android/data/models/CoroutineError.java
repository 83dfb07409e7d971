/*
 * An ErrorModel with code 4010 and no message that optionally wraps a cause. getMessage therefore
 * falls back to the cause's text. Mask bit 1 drops the cause.
 */
package com.lordevel.iqnautics_android.data.models;

import b0.r.c.f_2;

public final class CoroutineError extends ErrorModel {
   public CoroutineError() {
      this((Throwable)null, 1, null);
   }

   public CoroutineError(Throwable error) {
      super(Integer.valueOf(4010), (String)null, null, error);
   }

   /**
    * The no-argument constructor passes mask 1, so error becomes null.
    */
   public CoroutineError(Throwable error, int mask, f_2 marker) {
      this((mask & 1) != 0 ? null : error);
   }
}
