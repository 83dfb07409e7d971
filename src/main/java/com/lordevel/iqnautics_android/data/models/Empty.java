/*
 * Holds a message string and an optional message resource id. Constructors fill in defaults: ""
 * for the message and null for the resource.
 */
package com.lordevel.iqnautics_android.data.models;

import b0.r.c.f_2;
import b0.r.c.h;

public final class Empty {
   public final String message;
   public final Integer messageRes;

   /**
    * Mask 3 sets both bits, which gives an empty message and a null resource id.
    */
   public Empty() {
      this((String)null, (Integer)null, 3, null);
   }

   public Empty(String message, Integer messageRes) {
      h.g(message, "message");
      this.message = message;
      this.messageRes = messageRes;
   }

   public Empty(String message) {
      this(message, null);
   }

   /**
    * Bit 1 replaces message with "" and bit 2 replaces messageRes with null; the marker argument
    * is not used.
    */
   public Empty(String message, Integer messageRes, int mask, f_2 marker) {
      this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? null : messageRes);
   }

   public final String getMessage() {
      return this.message;
   }

   public final Integer getMessageRes() {
      return this.messageRes;
   }
}
