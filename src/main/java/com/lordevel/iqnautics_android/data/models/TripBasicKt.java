/*
 * Builds the styled message shown for overlapping trips, with each trip description in bold.
 */
package com.lordevel.iqnautics_android.data.models;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public final class TripBasicKt {
    public static final Spannable description(ArrayList<TripBasic> trips) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        // An empty list yields an empty Spannable, and a null list throws NullPointerException at
        // size().
        if (trips.size() != 0) {
            if (trips.size() == 1) {
                result.append((CharSequence)"You have a flotilla called ");
                StyleSpan boldSpan = new StyleSpan(1);
                int start = result.length();
                // A single trip is named inline in quotes. A null description becomes the text
                // "null" through string concatenation.
                String value = "\"" + trips.get(0).getDescription() + "\"";
                result.append(value);
                result.setSpan(boldSpan, start, result.length(), 17);
                result.append((CharSequence)" that overlaps with this one.");
            } else {
                result.append((CharSequence)"You have several flotillas that overlap with this one:");

                for (TripBasic trip : trips) {
                    StyleSpan boldSpan = new StyleSpan(1);
                    int start = result.length();
                    // With two or more trips, each description goes on its own line after a dash.
                    // The bold span starts at the newline, so it covers the dash as well.
                    String value = "\n-" + trip.getDescription();
                    result.append(value);
                    result.setSpan(boldSpan, start, result.length(), 17);
                }
            }
        }

        // Copies the builder into an immutable SpannableString with the same spans.
        SpannableString spannable = SpannableString.valueOf((CharSequence)result);
        return spannable;
    }
}
