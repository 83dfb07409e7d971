package app.trip.create;

/**
 * Where the create/edit screen goes after a save: the new trip's details, back to the map with
 * today's trip, or just back.
 */
public abstract class TripNavigation {
    public TripNavigation() {
    }

    public static final class OpenDetails extends TripNavigation {
        public final String tripId;

        public OpenDetails(String tripId) {
            b0.r.c.h.g(tripId, "tripId");
            this.tripId = tripId;
        }
    }

    public static final class OpenToday extends TripNavigation {
        public final String tripId;

        public OpenToday(String tripId) {
            b0.r.c.h.g(tripId, "tripId");
            this.tripId = tripId;
        }
    }

    public static final class Close extends TripNavigation {
        public Close() {
        }
    }
}
