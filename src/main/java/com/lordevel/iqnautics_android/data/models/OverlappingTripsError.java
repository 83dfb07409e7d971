/*
 * Error with code 4013 and a null message that carries the trips overlapping the one being saved;
 * TripBasicKt.description can turn this list into display text.
 */
package com.lordevel.iqnautics_android.data.models;

import java.util.ArrayList;

public final class OverlappingTripsError  extends ErrorModel {

    public final ArrayList<TripBasic> overlaps;

    public final ArrayList<TripBasic> getOverlaps() {
        return this.overlaps;
    }

    public OverlappingTripsError(ArrayList<TripBasic> overlaps) {
        super(4013, (String)null, null, (Throwable)null, 14, null);
        this.overlaps = overlaps;
    }
}
