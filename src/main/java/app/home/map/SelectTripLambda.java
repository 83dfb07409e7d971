/*
 * Takes a trip, writes its id into the shared Screen.tripDetail instance and passes that screen
 * with the held fragment to y0. Because the instance is shared, each call replaces the id stored
 * by the last one.
 */
package app.home.map;

import app.navigation.screens.Screen;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class SelectTripLambda extends b0.r.c.i implements b0.r.b.l<Trip, kotlin.Unit> {
    public final HomeFragment fragment;

    public SelectTripLambda(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // b0.r.b.l
    public kotlin.Unit h(Trip o) {
        Trip trip = (Trip) o;
        b0.r.c.h.g(trip, "trip");
        HomeFragment fragment = this.fragment;
        Screen screen = Screen.none;
        Screen.TripDetailScreen tripDetails = Screen.tripDetail;
        String id = trip.getId();
        if (tripDetails == null) {
            throw null;
        }
        b0.r.c.h.g(id, "<set-?>");
        // Sets the field on the shared screen object itself, not on a per-call copy.
        tripDetails.tripId = id;
        // navigate to the trip details screen
        f.e.d.d0.a.y0(fragment, tripDetails);
        return kotlin.Unit.INSTANCE;
    }
}
