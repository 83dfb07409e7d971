/*
 * Carries out leaving the trip once the user confirms the leave dialog from BottomActionListener.
 * onConfirm reads the view model's current trip, calls tripRepository.leaveTrip with its id, and
 * adds that LiveData as a source of a new result object through ActionObserver. It observes the
 * result with ErrorMessageCloseObserver, which receives a String and calls navigateBack.
 * Cancelling does nothing.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.glide.alert.ActionSheetCallback;

import com.lordevel.iqnautics_android.data.models.Trip;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveTripListener implements ActionSheetCallback {
    public final TripDetailFragment fragment;

    public LeaveTripListener(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override
    public void onConfirm() {
        try {
            TripDetailFragment fragment = this.fragment;
            TripDetailViewModel viewModel = fragment.getViewModel();
            Trip expectedTrip = viewModel.trip.getValue();
            // With no current trip it throws a checked Exception, which the catch rethrows
            // unchanged.
            if (expectedTrip != null) {
                Intrinsics.checkExpressionValueIsNotNull(expectedTrip, "_trip.value ?: throw Exc\u2026\"Expected trip not null\")");
                y.o.b0_2 result = new y.o.b0_2<>();
                LiveData leaveTrip =
                        viewModel.tripRepository.leaveTrip(expectedTrip.getId(), x.a.a.a.a.V(viewModel));
                result.addSource(leaveTrip, new ActionObserver(viewModel, result, leaveTrip));
                result.observe(fragment.getViewLifecycleOwner(), new ErrorMessageCloseObserver(fragment));
                return;
            }
            throw new Exception("Expected trip not null");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void onCancel() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
