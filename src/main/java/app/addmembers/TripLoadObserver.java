/*
 * Copies a non-null trip into viewModel.trip, the source linked to AddMemberObserver(1) and so to
 * tripSummary; a null trip is ignored and the previous one is kept.
 */
package app.addmembers;

import com.lordevel.iqnautics_android.data.models.Trip;

import y.o.e0_2;

public final class TripLoadObserver<T> implements e0_2 {

    public final AddMembersViewModel viewModel;

    public TripLoadObserver(AddMembersViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        Trip trip = (Trip)obj;
        if (trip != null) {
            viewModel.trip.i(trip);
        }
    }
}
