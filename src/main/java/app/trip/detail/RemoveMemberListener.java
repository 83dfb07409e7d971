/*
 * Callback for the remove-member dialog, holding the member and the adapter position the dialog
 * was opened for. Confirming calls tripRepository.removeMember with the member's trip id and id,
 * adds that LiveData to a new result object through MemberRemovedObserver, and observes the result
 * with MessageObserver. Cancelling redraws the row at the stored position.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.alert.ActionSheetCallback;

import com.lordevel.iqnautics_android.data.models.Member;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveMemberListener implements ActionSheetCallback {
    public final TripDetailFragment fragment;
    public final Member         member;
    public final int            position;

    public RemoveMemberListener(TripDetailFragment tripDetailFragment, Member person, int position) {
        this.fragment = tripDetailFragment;
        this.member = person;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        TripDetailFragment fragment = this.fragment;
        Member person = this.member;
        TripDetailViewModel viewModel = fragment.getViewModel();
        // A null view model throws NullPointerException before any request is made.
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(person, "member");
        y.o.b0_2 result = new y.o.b0_2<>();
        LiveData removeMember = viewModel.tripRepository.removeMember(person.getFkTripId(),
                person.getId(), x.a.a.a.a.V(viewModel));
        result.addSource(removeMember, new MemberRemovedObserver(viewModel, result, person, removeMember));
        // MessageObserver does not navigate back, so the screen stays on the detail view after a
        // removal.
        result.observe(fragment.getViewLifecycleOwner(), new MessageObserver(fragment));
    }

    @Override
    public void onCancel() {
        // adapter is set in onViewCreated; while it is null, cancelling throws
        // UninitializedPropertyAccessException naming adapter.
        RecyclerView.Adapter memberListAdapter = fragment.adapter;
        if (memberListAdapter != null) {
            memberListAdapter.notifyItemChanged(
                    position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
