/*
 * Fills the message field with the trip's invitation text once the trip has accepted members.
 */
package app.addmembers;

import android.content.Context;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.ids.ResourceIds;

import com.lordevel.iqnautics_android.data.models.Trip;

import kotlin.jvm.internal.Intrinsics;

public final class TripObserver<T> implements Observer<Trip> {
    public final AddMembersFragment fragment;

    public TripObserver(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final void onChanged(Trip trip) {
        // With no accepted members nothing changes, so the field and emptySummary keep their
        // earlier values. Otherwise the same Spanned is written into the field and stored as
        // emptySummary, which InviteClickListener compares against so that an unchanged invitation
        // is sent as null.
        if (trip.getAcceptedMembers().size() != 0) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Spanned invitation = trip.getInvitation(requireContext);
            ((AppCompatEditText) this.fragment.findViewCached(ResourceIds.etMessage)).setText(invitation);
            AddMembersViewModel viewModel = this.fragment.getViewModel();
            Intrinsics.checkNotNullParameter(invitation, "<set-?>");
            viewModel.emptySummary = invitation;
        }
    }
}
