/*
 * Outcome of a trip save: NoChange, or ActivateTrip or DeactivateTrip naming the trip.
 * TripSaveObserver picks one by comparing the trip's today status before and after saving.
 */
package app.trip.create;

public abstract class TripAction extends TripNavigation {
    public TripAction() {
    }

    /**
     * The marker argument is ignored; every subclass passes null here.
     */
    public TripAction(b0.r.c.f_2 marker) {
        this();
    }

    public static final class NoChange extends TripAction {
        public NoChange() {
            super((b0.r.c.f_2)null);
        }
    }

    public static final class ActivateTrip extends TripAction {
        public final String currentTripId;

        public ActivateTrip(String currentTripId) {
            super((b0.r.c.f_2)null);
            b0.r.c.h.g(currentTripId, "currentTripId");
            this.currentTripId = currentTripId;
        }
    }

    public static final class DeactivateTrip extends TripAction {
        public final String tripId;

        public DeactivateTrip(String tripId) {
            super((b0.r.c.f_2)null);
            b0.r.c.h.g(tripId, "tripId");
            this.tripId = tripId;
        }
    }
}
