/*
 * Opens a date picker for the trip's end and stores the chosen moment in editedEndDate as whole
 * seconds. The picker starts on the edited start date, else the loaded trip's start, else now. Its
 * callback moves the picked time to the end of that day before storing it.
 */
package app.trip.create;

import android.content.Context;
import android.view.View;

import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.Calendar;

import b0.r.c.h;
import app.extensions.FragmentExtensionsKt;

public final class EndDateClickListener implements View.OnClickListener {
    public final CreateTripFragment fragment;
    public EndDateClickListener(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public final void onClick(View view) {
        FragmentExtensionsKt.hideKeyboard(this.fragment, false, null, 2);
        Context requireContext = this.fragment.requireContext();
        h.c(requireContext, "requireContext()");
        EndDatePickedCallback endDatePickedCallback = new EndDatePickedCallback();
        Long endDate = null;
        CreateTripViewModel viewModel = this.fragment.getViewModel();
        // The picker opens on the start date rather than any existing end date, and an edited
        // start wins over the trip's.
        Long editedStart = (Long) viewModel.editedStartDate.d();
        if (editedStart != null) {
            endDate = editedStart;
        } else {
            Trip trip = viewModel.trip.d();
            if (trip != null) {
                endDate = Long.valueOf(trip.getStartDate());
            }
        }
        // The chosen start is multiplied by 1000, and so is the fallback, which is first cut to
        // whole seconds; for example, a start of 1700000000 opens the picker at 1700000000000.
        FragmentExtensionsKt.showDatePicker(requireContext, endDatePickedCallback, null, (endDate != null ? endDate.longValue() : System.currentTimeMillis() / 1000) * 1000, null, 10);
    }

    public final class EndDatePickedCallback extends b0.r.c.i implements b0.r.b.l<Calendar, b0.l> {
        public EndDatePickedCallback() {
            super(1);
        }
        @Override
        public b0.l h(Calendar calendar) {
            h.g(calendar, "calendar");
            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so 23 h 59 min 59
            // s are added and a picked midnight becomes 23:59:59 of the same day.
            calendar.add(11, 23);
            calendar.add(12, 59);
            calendar.add(13, 59);
            CreateTripViewModel viewModel = CreateTripFragment.access$getViewModel$p(EndDateClickListener.this.fragment);
            // Integer division drops the milliseconds, so 1700006399999 becomes 1700006399.
            long timeInMillis = calendar.getTimeInMillis() / 1000;
            viewModel.editedEndDate.i( Long.valueOf(timeInMillis));
            return b0.l.a;
        }
    }
}
