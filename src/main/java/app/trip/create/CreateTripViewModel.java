/*
 * Holds the trip form's state and decides whether saving is allowed. The fragment's listeners feed
 * editedName, editedStartDate and editedEndDate. Each of these is passed to canSave.l with a
 * TripEditObserver, whose a() reruns updateCanSave. updateCanSave checks the edited values against
 * mode and, in edit mode, against the loaded trip. loading, errorEvent and navigationEvent carry
 * the outcomes of repository work back to the fragment's observers.
 */
package app.trip.create;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Trip;

import app.event.Event;
import app.repository.TripRepository;

import b0.r.c.h;
import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class CreateTripViewModel extends ViewModel {
    public final TripRepository tripRepository;
    public final b0_2<Boolean> canSave;
    public final d0_2<String> editedName;
    public final d0_2<Long> editedStartDate;
    public final d0_2<Long> editedEndDate;
    public final b0_2<Trip> trip;
    public final d0_2<TripEditMode> mode;
    public final d0_2<Boolean> loading;
    public final d0_2<Event<ErrorModel>> errorEvent;
    public final d0_2<Event<TripNavigation>> navigationEvent;

    /**
     * One observer serves all three edited fields: kind 0 is the name, 1 the start date and 2 the
     * end date. Each kind ignores the incoming value and recomputes canSave from the view model's
     * current state.
     */
    public static final class TripEditObserver implements e0_2 {
        public final int kind;
        public final Object viewModel;
        public TripEditObserver(int i, Object obj) {
            this.kind = i;
            this.viewModel = obj;
        }
        @Override
        public final void a(Object t) {
            int i = this.kind;
            if (i != 0) {
                if (i == 1) {
                    Long l = (Long) t;
                    CreateTripViewModel.updateCanSave((CreateTripViewModel)this.viewModel);
                    return;
                } else if (i == 2) {
                    Long l = (Long) t;
                    CreateTripViewModel.updateCanSave((CreateTripViewModel)this.viewModel);
                    return;
                }
                throw null;
            }
            String s = (String) t;
            CreateTripViewModel.updateCanSave((CreateTripViewModel)this.viewModel);
        }
    }

    /**
     * Recomputes canSave from the current values, treating a null mode as CREATE. In edit mode
     * with no trip loaded yet, nothing is written, so canSave keeps its previous value.
     */
    public static final void updateCanSave(CreateTripViewModel viewModel) {
        TripEditMode currentMode = viewModel.mode.d();
        if (currentMode == null) {
            currentMode = TripEditMode.CREATE;
        }
        int ordinal = currentMode.ordinal();
        if (ordinal == 1) {
            Trip trip = viewModel.trip.d();
            if (trip != null) {
                // A date that has not been edited falls back to the loaded trip's own date.
                Long l = viewModel.editedStartDate.d();
                if (l == null) {
                    l = trip.getStartDate();
                }
                h.c(l, "_editedStartDate.value ?: it.startDate");
                long startDate = l;
                l = viewModel.editedEndDate.d();
                if (l == null) {
                    l = trip.getEndDate();
                }
                h.c(l, "_editedEndDate.value ?: it.endDate");
                long endDate = l;
                b0_2<Boolean> target = viewModel.canSave;
                boolean enabled = false;
                // Edit mode allows saving when the processed name is non-empty and differs from
                // the trip's name, or when a date changed and start stays before end. Example:
                // trip 100–200, edited start 150, no edited end. The end falls back to 200; 150
                // differs from 100 and 150 < 200, so saving is enabled. An edited start of 250
                // fails 250 < 200, and the end check fails because 200 equals the trip's end.
                if (viewModel.editedName.d() != null && ((!h.b(trip.getName(), b0.w.f_2.v(viewModel.editedName.d().toString()).toString())) && b0.w.f_2.v(viewModel.editedName.d().toString()).toString().length() > 0)) {
                    enabled = true;
                } else if ((startDate != trip.getStartDate() && startDate < endDate) || (endDate != trip.getEndDate() && endDate > startDate)) {
                    enabled = true;
                }
                target.i(Boolean.valueOf(enabled));
            }
        } else if (ordinal == 0) {
            b0_2<Boolean> target = viewModel.canSave;
            boolean enabled = false;
            // Create mode needs a non-empty processed name and both dates, with start strictly
            // before end. A start of 200 with an end of 100, or two equal dates, leaves saving
            // disabled.
            if (viewModel.editedName.d() != null && b0.w.f_2.v(viewModel.editedName.d().toString()).toString().length() > 0 && viewModel.editedStartDate.d() != null && viewModel.editedEndDate.d() != null && viewModel.editedStartDate.d() < viewModel.editedEndDate.d()) {
                enabled = true;
            }
            target.i(Boolean.valueOf(enabled));
        }
    }

    public CreateTripViewModel(TripRepository tripRepository2) {
        h.g(tripRepository2, "tripRepository");
        this.tripRepository = tripRepository2;
        this.canSave = new b0_2<>();
        this.editedName = new d0_2<>();
        this.editedStartDate = new d0_2<>();
        this.editedEndDate = new d0_2<>();
        this.trip = new b0_2<>();
        this.mode = new d0_2<>();
        this.loading = new d0_2<>();
        this.errorEvent = new d0_2<>();
        this.navigationEvent = new d0_2<>();
        // canSave starts at false, which stands until one of the edited fields changes.
        this.canSave.i(false);
        this.canSave.l(this.editedName, new CreateTripViewModel.TripEditObserver(0, this));
        this.canSave.l(this.editedStartDate, new CreateTripViewModel.TripEditObserver(1, this));
        this.canSave.l(this.editedEndDate, new CreateTripViewModel.TripEditObserver(2, this));
    }
}
