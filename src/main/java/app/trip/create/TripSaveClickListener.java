/*
 * Handles two clicks on the create trip screen, chosen by kind. Kind 0 clears the selected trip id
 * on the create flotilla screen object and navigates there. Kind 1 checks the flotilla name, start
 * date and end date against the view model's mode, sets an empty-field error on each failing field
 * and clears it on each passing one. Only when all three pass does it launch a create or edit
 * coroutine in a scope taken from the view model, and the outcome holder is then given to the view
 * lifecycle owner together with a FlotillaNameObserver. Checked exceptions thrown inside leave
 * onClick unchanged through rethrow.
 */
package app.trip.create;

import kotlin.NoWhenBranchMatchedException;
import android.view.View;

import b0.w.f_2;

import com.google.android.material.textfield.TextInputLayout;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Trip;

import app.ids.ResourceIds;
import app.navigation.screens.Screen;
import app.repository.CreateTrip;
import app.repository.CoroutineErrorHandlerA;
import app.repository.EditTrip;
import app.repository.CoroutineErrorHandlerM;
import app.repository.TripRepository;

import kotlinx.coroutines.CoroutineExceptionHandler;

import v.a.d0_2;
import v.a.r0;

import y.o.b0_2;

public final class TripSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TripSaveClickListener(int i, Object receiver) {
        this.kind = i;
        this.target = receiver;
    }

    @Override public final void onClick(View view) {
        // Both branches sit in the try so any Throwable, including the checked Exception thrown on
        // a missing value, leaves through rethrow without wrapping.
        try {
            int i = this.kind;
            if (i != 0) {
                if (i == 1) {
                    CreateTripFragment createTripFragment = (CreateTripFragment) this.target;
                    // A missing mode counts as CREATE, and each of the four mode reads below falls
                    // back the same way.
                    TripEditMode defaultMode = TripEditMode.CREATE;
                    CreateTripViewModel viewModel = createTripFragment.getViewModel();
                    TripEditMode nameMode = viewModel.mode.d();
                    if (nameMode == null) {
                        nameMode = defaultMode;
                    }
                    int ordinal = nameMode.ordinal();
                    boolean nameValid;
                    if (ordinal == 0) {
                        // In ordinal 0 the name must be non-null and still have at least one
                        // character after f_2.v; ordinal 1 accepts any name, null included, and
                        // passes it on as null.
                        if (viewModel.editedName.d() != null) {
                            String editedName = viewModel.editedName.d();
                            if (editedName == null) {
                                throw new NullPointerException();
                            }
                            nameValid = f_2.v(editedName).toString().length() > 0;
                        } else {
                            nameValid = false;
                        }
                    } else if (ordinal == 1) {
                        nameValid = true;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // allValid starts from the name result and each later failing check only sets
                    // it false, so every field gets its error set or cleared even after an earlier
                    // failure.
                    boolean allValid;
                    if (nameValid) {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilFlotillaName);
                        textInputLayout.setError(null);
                        allValid = true;
                    } else {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilFlotillaName);
                        textInputLayout.setError(createTripFragment.getString(R.string.error_empty_field));
                        allValid = false;
                    }
                    CreateTripViewModel startViewModel = createTripFragment.getViewModel();
                    TripEditMode startMode = startViewModel.mode.d();
                    if (startMode == null) {
                        startMode = defaultMode;
                    }
                    int startOrdinal = startMode.ordinal();
                    boolean startDateValid;
                    // The dates are required only for ordinal 0. Ordinal 1 accepts empty dates,
                    // except an end cleared by a start picked after it.
                    if (startOrdinal != 0) {
                        if (startOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        startDateValid = true;
                    } else {
                        startDateValid = startViewModel.editedStartDate.d() != null;
                    }
                    if (startDateValid) {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilStartDate);
                        textInputLayout.setError(null);
                    } else {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilStartDate);
                        textInputLayout.setError(createTripFragment.getString(R.string.error_empty_field));
                        allValid = false;
                    }
                    CreateTripViewModel endViewModel = createTripFragment.getViewModel();
                    TripEditMode endMode = endViewModel.mode.d();
                    if (endMode == null) {
                        endMode = defaultMode;
                    }
                    int endOrdinal = endMode.ordinal();
                    boolean endDateValid;
                    if (endOrdinal != 0) {
                        if (endOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // An end cleared by a start picked after the trip's end must be picked
                        // again.
                        Long pickedStart = endViewModel.editedStartDate.d();
                        Trip editedTrip = endViewModel.trip.d();
                        // For example, a picked start of 2000 against a stored end of 1000 with no
                        // picked end fails; a picked start of 900, no picked start, or any picked
                        // end passes.
                        endDateValid = endViewModel.editedEndDate.d() != null || pickedStart == null || editedTrip == null || pickedStart <= editedTrip.getEndDate();
                    } else {
                        endDateValid = endViewModel.editedEndDate.d() != null;
                    }
                    if (endDateValid) {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilEndDate);
                        textInputLayout.setError(null);
                    } else {
                        TextInputLayout textInputLayout = (TextInputLayout) createTripFragment.findCachedView(ResourceIds.tilEndDate);
                        textInputLayout.setError(createTripFragment.getString(R.string.error_empty_field));
                        allValid = false;
                    }
                    // Nothing is saved when any field failed, and the errors set above stay on
                    // screen.
                    if (allValid) {
                        CreateTripViewModel saveViewModel = createTripFragment.getViewModel();
                        TripEditMode currentMode = saveViewModel.mode.d();
                        TripEditMode saveMode = currentMode != null ? currentMode : defaultMode;
                        int saveOrdinal = saveMode.ordinal();
                        b0_2 result;
                        if (saveOrdinal == 0) {
                            result = new b0_2();
                            String editedName = saveViewModel.editedName.d();
                            String name;
                            // These checks repeat the validation and throw a checked Exception if
                            // a value is gone by the time of the save; rethrow lets it out of
                            // onClick.
                            if (editedName == null || (name = f_2.v(editedName).toString()) == null) {
                                throw new Exception("Expected name not null");
                            }
                            Long startDate = saveViewModel.editedStartDate.d();
                            if (startDate == null) {
                                throw new Exception("Expected start date not null");
                            }
                            long startTime = startDate.longValue();
                            Long endDate = saveViewModel.editedEndDate.d();
                            if (endDate == null) {
                                throw new Exception("Expected end date not null");
                            }
                            long endTime = endDate.longValue();
                            TripRepository tripRepository = saveViewModel.tripRepository;
                            d0_2 scope = x.a.a.a.a.V(saveViewModel);
                            b0_2 liveData = new b0_2();
                            // The handler is built with liveData and is added to the coroutine
                            // context, so failures inside the launched CreateTrip go to it.
                            CoroutineErrorHandlerA errorHandler = new CoroutineErrorHandlerA(CoroutineExceptionHandler.Key, liveData);
                            f.e.d.d0.a.s0(
                                scope, r0.b_4.plus(errorHandler), null, new CreateTrip(tripRepository, liveData, name, startTime, endTime, scope, errorHandler, null), 2, null);
                            // result is linked to liveData through a ResourceObserver that is
                            // given the view model and both holders.
                            result.l(liveData, new ResourceObserver<>(saveViewModel, result, liveData));
                        } else if (saveOrdinal == 1) {
                            result = new b0_2();
                            // Editing needs the loaded trip for its id and its stored dates;
                            // without it a checked Exception is thrown.
                            Trip trip = saveViewModel.trip.d();
                            if (trip == null) {
                                throw new Exception("Expected trip not null");
                            }
                            String tripId = trip.getId();
                            String editedName = saveViewModel.editedName.d();
                            // Name and dates may each be null here when unset, and are passed on
                            // to EditTrip as they are.
                            String name = editedName != null ? f_2.v(editedName).toString() : null;
                            Long startDate = saveViewModel.editedStartDate.d();
                            Long endDate = saveViewModel.editedEndDate.d();
                            // With only one date edited, the other one comes from the stored trip
                            if ((startDate != null && endDate == null) || (startDate == null && endDate != null)) {
                                if (startDate == null) {
                                    startDate = trip.getStartDate();
                                }
                                if (endDate == null) {
                                    endDate = trip.getEndDate();
                                }
                            }
                            TripRepository tripRepository = saveViewModel.tripRepository;
                            d0_2 scope = x.a.a.a.a.V(saveViewModel);
                            b0_2 liveData = new b0_2();
                            CoroutineErrorHandlerM errorHandler = new CoroutineErrorHandlerM(CoroutineExceptionHandler.Key, liveData);
                            f.e.d.d0.a.s0(scope, r0.b_4.plus(errorHandler), null,
                                new EditTrip(tripRepository, liveData, tripId, name, startDate, endDate, scope, errorHandler, null), 2, null);
                            // Unlike the create path, the observer also gets the original trip.
                            result.l(liveData, new TripSaveObserver<>(saveViewModel, result, liveData, trip));
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // getViewLifecycleOwner throws when the fragment has no view, so save must
                        // be clicked while the view exists.
                        result.f(createTripFragment.getViewLifecycleOwner(), new FlotillaNameObserver<>(createTripFragment));
                    }
                    return;
                } else {
                    throw null;
                }
            } else {
                CreateTripFragment createTripFragment = (CreateTripFragment) this.target;
                if (createTripFragment != null) {
                    Screen screen = Screen.none;
                    Screen.CreateFlotillaScreen createFlotillaScreen = Screen.createFlotilla;
                    // Screen.createFlotilla is a static object, so clearing selectedTripId here
                    // changes it for every later use until it is set again.
                    createFlotillaScreen.selectedTripId = null;
                    f.e.d.d0.a.A0(createTripFragment, createFlotillaScreen);
                    return;
                }
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Lets checked exceptions pass through onClick without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is and the declared RuntimeException is never returned; callers write throw
        // rethrow(th) only so the statement type-checks.
        throw (T) thrown;
    }
}
