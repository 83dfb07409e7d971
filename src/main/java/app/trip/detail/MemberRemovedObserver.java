/*
 * Handles the Resource of a member removal for TripDetailViewModel, following the same Loading,
 * Success and Error pattern as ActionObserver. On Success it also registers a UserTripObserver for
 * the removed member's trip on viewModel.trip, with viewModel.user as its source, so the trip
 * loads again. Success and Error both end by passing source to result.m.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.e0_2;

public final class MemberRemovedObserver<T> implements e0_2 {
    public final TripDetailViewModel viewModel;
    public final b0_2 result;
    /**
     * Only getFkTripId is read from it, to choose which trip to load again after a successful
     * removal.
     */
    public final Member member;
    public final LiveData source;

    public MemberRemovedObserver(TripDetailViewModel viewModel, b0_2 result, Member member, LiveData source) {
        this.viewModel = viewModel;
        this.result = result;
        this.member = member;
        this.source = source;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            Empty data = (Empty) ((Resource.Success) resource).getData();
            this.result.i(data != null ? data.getMessage() : null);
            TripDetailViewModel viewModel = this.viewModel;
            // The message reaches result before the reload is set up. The UserTripObserver later
            // passes viewModel.user to trip.m once it handles a non-null user.
            String fkTripId = this.member.getFkTripId();
            // Reload the member's trip once the user is available
            viewModel.trip.l(viewModel.user, new UserTripObserver<>(viewModel, fkTripId));
            this.viewModel.isLoading.i(false);
        } else if (resource instanceof Resource.Error) {
            this.viewModel.isLoading.i(false);
            this.viewModel.errorEvent.i(new Event<>((ErrorModel) ((Resource.Error) resource).getError()));
        } else {
            if (resource instanceof Resource.Loading) {
                this.viewModel.isLoading.i(true);
            }
            // Keep listening until a final result arrives
            return;
        }

        this.result.m(this.source);
    }
}
