/*
 * Maps a single TripWithMembers to the result of its toTrip, and null passes through as null.
 */
package app.repository;

import androidx.arch.core.util.Function;
import com.lordevel.iqnautics_android.data.models.TripWithMembers;

public final class TripToTripMapper<I, O> implements Function {
    public static final TripToTripMapper instance = new TripToTripMapper<>();

    /**
     * This is the same object as instance, reachable under a second name.
     */
    public static final TripToTripMapper INSTANCE = instance;

    @Override
    public Object apply(Object value) {
        TripWithMembers tripWithMembers = (TripWithMembers) value;
        return tripWithMembers != null ? tripWithMembers.toTrip() : null;
    }
}
