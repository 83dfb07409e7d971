/*
 * Describes an error by an optional code, message, list of ErrorResponse items and cause, and
 * turns them into display text. getMessage prefers the first ErrorResponse description, then
 * errorMessage, then the cause's localized message. On that fallback path it swaps network-failure
 * text for a fixed retry message and returns "" instead of null. getTitle likewise prefers the
 * first ErrorResponse title over a fixed default.
 */
package com.lordevel.iqnautics_android.data.models;

import b0.r.c.f_2;
import b0.r.c.h;

import java.util.Collection;
import java.util.List;

public class ErrorModel {
   public final Integer code;
   public final String errorMessage;
   public final List<ErrorResponse> errors;
   public final Throwable throwable;

   public ErrorModel() {
      // Mask 15 sets all four bits, so every field is null.
      this((Integer)null, (String)null, null, (Throwable)null, 15, null);
   }

   public ErrorModel(Integer code, String errorMessage, List<ErrorResponse> errors, Throwable throwable) {
      this.code = code;
      this.errorMessage = errorMessage;
      this.errors = errors;
      this.throwable = throwable;
   }

   /**
    * Bits 1, 2, 4 and 8 clear code, errorMessage, errors and throwable, in that order. For
    * example, mask 12 keeps code and message but clears errors and throwable.
    */
   public ErrorModel(Integer code, String errorMessage, List errors, Throwable throwable, int mask, f_2 marker) {
      this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : errorMessage,
              (mask & 4) != 0 ? null : errors, (mask & 8) != 0 ? null : throwable);
   }

   public final Integer getCode() {
      return this.code;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final List<ErrorResponse> getErrors() {
      return this.errors;
   }

   public final String getMessage() {
      String message;
      Collection errorList = this.errors;
      if (errorList != null && !errorList.isEmpty()) {
         // The first entry's description is returned as is, skipping both the network-text check
         // and the empty-string fallback.
         message = this.errors.get(0).getDescription();
      } else {
         // With no errors and no errorMessage, the cause's localized message is used. With no
         // cause as well, message stays null and becomes "" below.
         message = this.errorMessage;
         if (message == null) {
            Throwable cause = this.throwable;
            if (cause != null) {
               message = cause.getLocalizedMessage();
            } else {
               message = null;
            }
         }

         if (message != null) {
            String originalMessage = message;
            // The phrases are tested against a lowercase copy, but when none applies the original
            // casing is returned.
            String lowerCase = originalMessage.toLowerCase();
            h.e(lowerCase, "(this as java.lang.String).toLowerCase()");
            // Network failures get a generic message instead of the raw one
            if (!b0.w.f_2.b(lowerCase, "timeout", false, 2) && !b0.w.f_2.b(lowerCase, "timed out", false, 2) && !b0.w.f_2.b(lowerCase, "unable to resolve", false, 2)) {
               message = originalMessage;
            } else {
               message = "Failed to reach server. Try again later.";
            }
         } else {
            message = null;
         }

         if (message == null) {
            message = "";
         }
      }

      return message;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }

   public final String getTitle() {
      String title;
      Collection errorList = this.errors;
      // Only a non-empty errors list supplies a title; a null or empty list gives the fixed
      // default.
      if (errorList != null && !errorList.isEmpty()) {
         title = this.errors.get(0).getTitle();
      } else {
         title = "Something went wrong";
      }

      return title;
   }
}
