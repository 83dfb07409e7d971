/*
 * Reacts to the bottom action picked on the trip detail screen by comparing it, in turn, with the
 * four known actions from BottomActionKt. The add-member and edit-flotilla branches write the
 * fragment's tripId onto a shared Screen object and pass the fragment and that screen to y0. The
 * delete and leave branches build a message from the fragment's trip name and date range, then
 * show an AlertDialogFragment whose listener, DeleteTripListener or LeaveTripListener, sends the
 * request when the user confirms. An action equal to none of the four falls through all branches
 * and does nothing.
 */
package app.trip.detail;

import android.os.Bundle;

import app.avatar.DateRangeFormatter;
import app.glide.alert.ActionSelectListener;
import app.glide.alert.AlertDialogFragment;
import app.navigation.screens.Screen;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;
import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BottomActionListener implements ActionSelectListener {
    /**
     * Source of tripId and trip, which onViewCreated and TripObserver set; this listener only
     * reads them.
     */
    public final TripDetailFragment fragment;

    public BottomActionListener(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override
    public void onActionChosen(BottomAction bottomAction) {
        Intrinsics.checkParameterIsNotNull(bottomAction, "action");
        // areEqual is a null-safe equals, so any BottomAction equal to ADD_MEMBER matches, not
        // only the same instance.
        if (Intrinsics.areEqual(bottomAction, BottomActionKt.getADD_MEMBER())) {
            TripDetailFragment fragment = this.fragment;
            Screen companion = Screen.none;
            // Screen.addMembers is one static object, so its id is overwritten each time before it
            // is passed on; OpenTripClickListener writes the same object.
            Screen.AddMembersScreen screen = Screen.addMembers;
            String tripId = fragment.tripId;
            // tripId is null until onViewCreated copies TRIP_ID_KEY; choosing this action before
            // that throws UninitializedPropertyAccessException naming tripId.
            if (tripId != null) {
                screen.setTripId(tripId);
                f.e.d.d0.a.y0(fragment, screen);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tripId");
            throw null;
        }
        if (Intrinsics.areEqual(bottomAction, BottomActionKt.getEDIT_FLOTILLA())) {
            TripDetailFragment fragment2 = this.fragment;
            Screen companion = Screen.none;
            Screen.CreateFlotillaScreen screen2 = Screen.createFlotilla;
            String tripId2 = fragment2.tripId;
            if (tripId2 != null) {
                // Same flow as the add-member branch, but the id goes straight into the field of
                // Screen.createFlotilla.
                screen2.tripId = tripId2;
                f.e.d.d0.a.y0(fragment2, screen2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tripId");
            throw null;
        } else if (Intrinsics.areEqual(bottomAction, BottomActionKt.getDELETE_FLOTILLA())) {
            TripDetailFragment fragment3 = this.fragment;
            Object[] formatArgs = new Object[2];
            // trip is set by TripObserver once the view model emits a non-null trip; before that,
            // each of these three reads throws UninitializedPropertyAccessException naming trip.
            Trip trip = fragment3.trip;
            if (trip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            // formatArgs are the format arguments for the message: [0] is the trip name, [1] is
            // the date range string built below.
            formatArgs[0] = trip.getName();
            Date now = new Date();
            Trip trip2 = fragment3.trip;
            if (trip2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            // Each date goes through U together with a fresh new Date() before
            // DateRangeFormatter.format joins start and end; TripObserver builds the tvDate text
            // the same way, so the dialog shows the same range as the screen.
            Date startDate = f.e.d.d0.a.U(now, trip2.getStartDate());
            Date now2 = new Date();
            Trip trip3 = fragment3.trip;
            if (trip3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            formatArgs[1] = DateRangeFormatter.format(startDate, f.e.d.d0.a.U(now2, trip3.getEndDate()));
            String string = fragment3.getString(R.string.description_delete_trip, formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             \u2026p.endDate))\n            )");
            String string2 = fragment3.getString(R.string.label_delete);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.label_delete)");
            // The listener keeps only the fragment, so on confirm it uses the view model's current
            // trip, not the trip read here.
            DeleteTripListener deleteTripListener = new DeleteTripListener(fragment3);

            Intrinsics.checkParameterIsNotNull("", "title");
            Intrinsics.checkParameterIsNotNull(string, "message");
            Intrinsics.checkParameterIsNotNull(string2, "positiveButtonText");
            Intrinsics.checkParameterIsNotNull("", "negativeButtonText");
            Intrinsics.checkParameterIsNotNull(deleteTripListener, "listener");
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            // The dialog's title, message, button texts and the negative-button flag all go into
            // the arguments Bundle under these string keys.
            Bundle bundle = f.b.a.a.a.s("TITLE_KEY", "", "MESSAGE_KEY", string);
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string2);
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
            bundle.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
            alertDialogFragment.setArguments(bundle);
            // listener is a plain field, not part of the arguments, so the dialog's confirm and
            // cancel reach DeleteTripListener only through this reference.
            alertDialogFragment.listener = deleteTripListener;
            // Shown through the child FragmentManager, so the dialog belongs to this fragment
            // rather than to the activity.
            alertDialogFragment.show(fragment3.getChildFragmentManager(), "");
        } else if (Intrinsics.areEqual(bottomAction, BottomActionKt.getLEAVE_FLOTILLA())) {
            TripDetailFragment fragment4 = this.fragment;
            Object[] formatArgs = new Object[2];
            Trip trip = fragment4.trip;
            if (trip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            formatArgs[0] = trip.getName();
            Date now = new Date();
            Trip trip2 = fragment4.trip;
            if (trip2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            Date startDate = f.e.d.d0.a.U(now, trip2.getStartDate());
            Date now2 = new Date();
            Trip trip3 = fragment4.trip;
            if (trip3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trip");
                throw null;
            }
            formatArgs[1] = DateRangeFormatter.format(startDate, f.e.d.d0.a.U(now2, trip3.getEndDate()));
            String string3 = fragment4.getString(R.string.description_leave_trip, formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(\n             \u2026p.endDate))\n            )");
            String string4 = fragment4.getString(R.string.label_leave);
            Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.label_leave)");
            // Like the delete listener, this looks up the trip again when confirmed instead of
            // keeping the one read above.
            LeaveTripListener leaveTripListener = new LeaveTripListener(fragment4);

            Intrinsics.checkParameterIsNotNull("", "title");
            Intrinsics.checkParameterIsNotNull(string3, "message");
            Intrinsics.checkParameterIsNotNull(string4, "positiveButtonText");
            Intrinsics.checkParameterIsNotNull("", "negativeButtonText");
            Intrinsics.checkParameterIsNotNull(leaveTripListener, "listener");
            AlertDialogFragment alertDialogFragment2 = new AlertDialogFragment();
            Bundle bundle2 = f.b.a.a.a.s("TITLE_KEY", "", "MESSAGE_KEY", string3);
            bundle2.putString("POSITIVE_BUTTON_TEXT_KEY", string4);
            bundle2.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
            bundle2.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
            alertDialogFragment2.setArguments(bundle2);
            alertDialogFragment2.listener = leaveTripListener;
            alertDialogFragment2.show(fragment4.getChildFragmentManager(), "");
        }
    }
}
