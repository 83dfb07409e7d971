/*
 * Opens a date picker for the trip's start and stores the picked value in editedStartDate. Its
 * callback then clears an end date that would fall before the new start.
 */
package app.trip.create;

import android.content.Context;
import android.view.View;

import com.lordevel.iqnautics_android.data.models.Trip;

import b0.r.c.h;
import app.extensions.FragmentExtensionsKt;

public final class StartDateClickListener implements View.OnClickListener {
    public final CreateTripFragment fragment;
    public StartDateClickListener(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentExtensionsKt.hideKeyboard(this.fragment, false, null, 2);
        Context requireContext = this.fragment.requireContext();
        h.c(requireContext, "requireContext()");
        StartDatePickedCallback startDatePickedCallback = new StartDatePickedCallback();
        // Unlike the end picker, this one always opens at the current time in milliseconds. Its
        // callback goes in the other slot of showDatePicker and receives a Long rather than a
        // Calendar.
        FragmentExtensionsKt.showDatePicker(requireContext, null, startDatePickedCallback, System.currentTimeMillis(), null, 9);
    }

    public final class StartDatePickedCallback extends b0.r.c.i implements b0.r.b.l<Long, b0.l> {
        public StartDatePickedCallback() {
            super(1);
        }
        @Override
        public b0.l h(Long obj) {
            long longValue = ((Number) obj).longValue();
            CreateTripViewModel viewModel = CreateTripFragment.access$getViewModel$p(StartDateClickListener.this.fragment);
            // The picked Long is stored unchanged, with no end-of-day shift like the end date
            // gets.
            viewModel.editedStartDate.i(Long.valueOf(longValue));
            // The end to compare with is the edited end, else the loaded trip's end, else none.
            Long endDate = (Long) viewModel.editedEndDate.d();
            if (endDate == null) {
                Trip trip = viewModel.trip.d();
                endDate = trip != null ? Long.valueOf(trip.getEndDate()) : null;
            }
            // Equal start and end keep the end. A start of 300 against an end of 200 clears
            // editedEndDate; that reruns updateCanSave, and in create mode saving stays disabled
            // until a new end is picked.
            if (endDate != null && longValue > endDate.longValue()) {
                // In edit mode the cleared end is also asked for again on save, as the trip's own
                // end is earlier too.
                viewModel.editedEndDate.i(null);
            }
            return b0.l.a;
        }
    }
}
