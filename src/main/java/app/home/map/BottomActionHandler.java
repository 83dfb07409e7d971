/*
 * Reacts to an action chosen from the home screen's bottom sheet for the current trip. Add-member
 * and edit-flotilla put the trip id on a static Screen object and pass it to y0. Delete and leave
 * open a confirmation AlertDialogFragment whose message names the trip and its date range. The
 * confirm callback of that dialog goes to DeleteCallbackListener or LeaveCallbackListener. Any
 * other action, a missing trip, or a missing id in the two navigation cases does nothing.
 */
package app.home.map;

import android.os.Bundle;

import app.avatar.DateRangeFormatter;
import app.glide.alert.ActionSelectListener;
import app.glide.alert.AlertDialogFragment;
import app.navigation.screens.Screen;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BottomActionHandler implements ActionSelectListener {
    public final HomeFragment fragment;

    public BottomActionHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onActionChosen(BottomAction bottomAction) {
        // Actions are matched by equality with the BottomActionKt constants, not by identity.
        if (Intrinsics.areEqual(bottomAction, BottomActionKt.getADD_MEMBER())) {
            Trip trip = this.fragment.currentTrip;
            if (trip != null) {
                String id = trip.getId();
                if (id != null) {
                    HomeFragment homeFragment = this.fragment;
                    Screen.AddMembersScreen addMembers = Screen.addMembers;
                    // Screen.addMembers is a static field, so the id set here stays on that object
                    // until it is set again.
                    addMembers.setTripId(id);
                    f.e.d.d0.a.y0(homeFragment, addMembers);
                }
            }
        } else if (Intrinsics.areEqual(bottomAction, BottomActionKt.getEDIT_FLOTILLA())) {
            Trip trip2 = this.fragment.currentTrip;
            if (trip2 != null) {
                String id2 = trip2.getId();
                if (id2 != null) {
                    HomeFragment homeFragment2 = this.fragment;
                    Screen.CreateFlotillaScreen createFlotilla = Screen.createFlotilla;
                    // Here tripId is a public field assigned directly instead of through a setter.
                    createFlotilla.tripId = id2;
                    f.e.d.d0.a.y0(homeFragment2, createFlotilla);
                }
            }
        } else if (Intrinsics.areEqual(bottomAction, BottomActionKt.getDELETE_FLOTILLA())) {
            HomeFragment homeFragment3 = this.fragment;
            Trip trip3 = homeFragment3.currentTrip;
            if (trip3 != null) {
                // The start date and the end date are each passed to U with the current time
                // before DateRangeFormatter joins them. The trip name and that range then fill the
                // placeholders of description_delete_trip.
                String message = homeFragment3.getString(R.string.description_delete_trip, new Object[]{trip3.getName(), DateRangeFormatter.format(f.e.d.d0.a.U(new Date(), trip3.getStartDate()), f.e.d.d0.a.U(new Date(), trip3.getEndDate()))});
                String positiveText = homeFragment3.getString(R.string.label_delete);
                DeleteCallbackListener deleteListener = new DeleteCallbackListener(homeFragment3);
                AlertDialogFragment dialog = new AlertDialogFragment();
                // Arguments and listener are set before show; the listener is assigned to a field
                // directly, so it is not part of the argument bundle.
                Bundle bundle = f.b.a.a.a.s("TITLE_KEY", "", "MESSAGE_KEY", message);
                bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
                bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
                bundle.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
                dialog.setArguments(bundle);
                dialog.listener = deleteListener;
                dialog.show(homeFragment3.getChildFragmentManager(), "");
            }
        } else if (Intrinsics.areEqual(bottomAction, BottomActionKt.getLEAVE_FLOTILLA())) {
            HomeFragment homeFragment4 = this.fragment;
            Trip trip4 = homeFragment4.currentTrip;
            if (trip4 != null) {
                // Same steps as the delete case, with the leave strings and LeaveCallbackListener.
                String message2 = homeFragment4.getString(R.string.description_leave_trip, new Object[]{trip4.getName(), DateRangeFormatter.format(f.e.d.d0.a.U(new Date(), trip4.getStartDate()), f.e.d.d0.a.U(new Date(), trip4.getEndDate()))});
                String positiveText2 = homeFragment4.getString(R.string.label_leave);
                LeaveCallbackListener leaveListener = new LeaveCallbackListener(homeFragment4);
                AlertDialogFragment dialog2 = new AlertDialogFragment();
                Bundle bundle2 = f.b.a.a.a.s("TITLE_KEY", "", "MESSAGE_KEY", message2);
                bundle2.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText2);
                bundle2.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
                bundle2.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
                dialog2.setArguments(bundle2);
                dialog2.listener = leaveListener;
                dialog2.show(homeFragment4.getChildFragmentManager(), "");
            }
        }
    }
}
