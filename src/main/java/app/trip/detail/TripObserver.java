/*
 * Observer of the view model's trip that fills in the detail screen each time a non-null trip
 * arrives. It stores the trip on the fragment, binds the add-member row to OpenTripClickListener,
 * shows the name and date range, toggles the no-members text and gives the adapter the members
 * map. It then branches on isMyTrip: the owner gets the add row, three bottom actions and
 * swipe-to-delete on the member list, while other users get only the leave action, with the row
 * hidden and any swipe helper detached. A null trip leaves the screen unchanged.
 */
package app.trip.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.avatar.DateRangeFormatter;
import app.swipe.SwipeDeleteCallback;

import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;
import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TripObserver<T> implements Observer<T> {
    public final TripDetailFragment fragment;

    public TripObserver(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Trip trip = (Trip) t;
        if (trip != null) {
            // The click listener is replaced on every emission, so it always carries the latest
            // trip.
            fragment.findViewCached(ResourceIds.lAddMember).setOnClickListener(new OpenTripClickListener(fragment, trip));
            // BottomActionListener's delete and leave dialogs read this field for the name and
            // dates.
            this.fragment.trip = trip;
            TextView textView = (TextView) this.fragment.findViewCached(ResourceIds.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            textView.setText(trip.getName());
            TextView textView2 = (TextView) this.fragment.findViewCached(ResourceIds.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvDate");
            // Both dates go through U with a fresh new Date() before DateRangeFormatter.format
            // joins them; BottomActionListener builds its dialog text the same way.
            textView2.setText(DateRangeFormatter.format(f.e.d.d0.a.U(new Date(), trip.getStartDate()), f.e.d.d0.a.U(new Date(), trip.getEndDate())));
            TextView textView3 = (TextView) fragment.findViewCached(ResourceIds.tvNoMembers);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvNoMembers");
            // Accepted plus pending members, where a null pending list counts as zero: 2 accepted
            // with a null pending list gives 2, which hides the no-members text.
            int size = trip.getAcceptedMembers().size();
            ArrayList<Member> pendingMembers = trip.getPendingMembers();
            int i2 = 0;
            // 8 is View.GONE and i2 is 0, View.VISIBLE; i2 keeps that 0 and later serves as the
            // start index of the decoration loop.
            textView3.setVisibility((size + (pendingMembers != null ? pendingMembers.size() : 0) > 0 ? 8 : i2));
            MemberListAdapter memberListAdapter = fragment.adapter;
            if (memberListAdapter != null) {
                // The adapter receives the trip's members map on every emission, whoever owns the
                // trip.
                memberListAdapter.setMembersMap(trip.getMembersMap());
                if (trip.isMyTrip()) {
                    // A new list replaces bottomActions on each emission, so moving between owner
                    // and non-owner leaves none of the other side's actions behind.
                    ArrayList<BottomAction> arrayList = new ArrayList<>();
                    arrayList.add(BottomActionKt.getADD_MEMBER());
                    arrayList.add(BottomActionKt.getEDIT_FLOTILLA());
                    arrayList.add(BottomActionKt.getDELETE_FLOTILLA());
                    fragment.bottomActions = arrayList;
                    View lAddMember = fragment.findViewCached(ResourceIds.lAddMember);
                    Intrinsics.checkExpressionValueIsNotNull(lAddMember, "lAddMember");
                    lAddMember.setVisibility(View.VISIBLE);
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    MemberListAdapter memberListAdapter2 = fragment.adapter;
                    if (memberListAdapter2 != null) {
                        RecyclerView rvMembers = (RecyclerView) fragment.findViewCached(ResourceIds.rvMembers);
                        Intrinsics.checkExpressionValueIsNotNull(rvMembers, "rvMembers");
                        // The callback is built on every emission but attached only when no
                        // ItemTouchHelper is present yet.
                        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(requireContext, memberListAdapter2, rvMembers);
                        // Only one: each attached helper would ask again for the same swipe.
                        boolean swipeAttached = false;
                        // An attached ItemTouchHelper registers itself as an item decoration, so
                        // this scan finds one added by an earlier emission.
                        for (int d = 0; d < rvMembers.getItemDecorationCount(); d++) {
                            swipeAttached |= rvMembers.getItemDecorationAt(d) instanceof ItemTouchHelper;
                        }
                        if (!swipeAttached)
                        new ItemTouchHelper(swipeDeleteCallback).attachToRecyclerView((RecyclerView) fragment.findViewCached(ResourceIds.rvMembers));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Non-owner branch: the add row is hidden and LEAVE_FLOTILLA becomes the only
                // action.
                View lAddMember2 = fragment.findViewCached(ResourceIds.lAddMember);
                Intrinsics.checkExpressionValueIsNotNull(lAddMember2, "lAddMember");
                lAddMember2.setVisibility(View.GONE);
                ArrayList<BottomAction> arrayList2 = new ArrayList<>();
                arrayList2.add(BottomActionKt.getLEAVE_FLOTILLA());
                fragment.bottomActions = arrayList2;
                RecyclerView rvMembers2 = (RecyclerView) fragment.findViewCached(ResourceIds.rvMembers);
                Intrinsics.checkExpressionValueIsNotNull(rvMembers2, "rvMembers");
                // The count is taken once before the loop; the loop stops at the first
                // ItemTouchHelper, which removes itself through attachToRecyclerView(null).
                int itemDecorationCount = rvMembers2.getItemDecorationCount();
                // Members of someone else's trip cannot be swiped away
                while (i2 < itemDecorationCount) {
                    RecyclerView.ItemDecoration decoration = ((RecyclerView) fragment.findViewCached(ResourceIds.rvMembers)).getItemDecorationAt(i2);
                    if (decoration instanceof ItemTouchHelper) {
                        ((ItemTouchHelper) decoration).attachToRecyclerView(null);
                        break;
                    }
                    i2++;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
