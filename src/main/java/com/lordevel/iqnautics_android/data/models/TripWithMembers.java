/*
 * Pairs a Trip with its members. toTrip splits the member list by acceptance and writes the two
 * lists into that same Trip object before returning it.
 */
package com.lordevel.iqnautics_android.data.models;

import java.util.ArrayList;
import java.util.List;

public final class TripWithMembers {
    public Trip trip;
    public List<Member> members;

    public final Trip getTrip() {
        return this.trip;
    }

    public final void setTrip(Trip trip) {
        this.trip = trip;
    }

    public final List<Member> getMembers() {
        return this.members;
    }

    public final void setMembers(List<Member> members) {
        this.members = members;
    }

    public final Trip toTrip() {
        try {
            Trip trip = this.trip;
            if (trip == null) {
                // A missing trip surfaces to the caller as this Exception, rethrown undeclared
                // through sneakyThrow.
                throw new Exception("Expected trip not null");
            }
            ArrayList<Member> accepted = new ArrayList<>();
            ArrayList<Member> pending = new ArrayList<>();

            // Members keep their list order within each group. If setMembers was given null, this
            // loop throws NullPointerException, which is rethrown unchanged.
            for (Member member : this.members) {
                if (member.getHasAccepted()) {
                    accepted.add(member);
                } else {
                    pending.add(member);
                }
            }

            // The stored Trip is changed in place, so any other holder of that instance sees the
            // new accepted and pending lists.
            trip.setAcceptedMembers(accepted);
            trip.setPendingMembers(pending);
            return trip;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TripWithMembers() {
        // Starting with an empty list lets toTrip run on a trip that has no members, returning
        // empty accepted and pending lists.
        this.members = new ArrayList<>();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
