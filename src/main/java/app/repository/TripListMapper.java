/*
 * Maps a list of TripWithMembers to a new ArrayList of their toTrip results, one for each element,
 * in iteration order.
 */
package app.repository;

import androidx.arch.core.util.Function;
import com.lordevel.iqnautics_android.data.models.TripWithMembers;

import java.util.ArrayList;
import java.util.List;

public final class TripListMapper<I, O> implements Function {
    
    public static final TripListMapper instance = new TripListMapper<>();
    
    @Override
    public Object apply(Object value) {
        Iterable tripsWithMembers = (List) value;
        ArrayList trips = new ArrayList<>();
        b0.r.c.h.c(tripsWithMembers, "tripsWithMembers");

        // An empty input gives an empty list, and an element of any other type throws
        // ClassCastException.
        for (TripWithMembers tripWithMembers : (Iterable<TripWithMembers>) tripsWithMembers) {
            trips.add(tripWithMembers.toTrip());
        }

        return trips;
    }
}
