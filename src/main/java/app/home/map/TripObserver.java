/*
 * Rebuilds the trip part of the home screen from a Trip value. A null trip, or a trip whose
 * isToday() is false, refreshes the current-trip controller and stops the socket service. The null
 * case moves detail states back to HOME_PEEK, while the not-today case goes to HOME_MID and calls
 * loadCurrentTrip again. A trip for today starts the service if it is not running, stores the trip
 * and fills the title, dates and member list. It also switches the bottom actions, the add-member
 * button and the swipe handling between owner and member.
 */
package app.home.map;

import android.view.View;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.DateRangeFormatter;
import app.ids.ResourceIds;
import app.swipe.SwipeDeleteCallback;
import app.trip.detail.MemberListAdapter;
import com.lordevel.iqnautics_android.background.services.SocketIoService;
import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;
import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Date;

public final class TripObserver<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public TripObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Trip trip = (Trip) o;
        if (trip == null) {
            HomeFragment.getCurrentTripController(this.fragment).refresh();
            Context context = this.fragment.requireContext();
            b0.r.c.h.c(context, "requireContext()");
            SocketIoService.stopSocketService(context);
            // mapState is null-checked because a switch on a null enum throws
            // NullPointerException; a null state leaves the map state unchanged.
            MapState mapState = (MapState) this.fragment.getViewModel().mapState.d();
            if (mapState != null) {
                // The six trip, member and location states fall back to HOME_PEEK, while
                // HOME_PEEK, HOME_MID and HOME_EXPANDED are left as they are.
                switch (mapState) {
                    case CURRENT_TRIP_MAP:
                    case CURRENT_TRIP_LIST:
                    case CURRENT_SELECTED_MEMBER_MAP:
                    case CURRENT_SELECTED_MEMBER_LIST:
                    case HOME_LOCATION_MAP:
                    case HOME_SELECTED_MEMBER:
                        this.fragment.getViewModel().setMapState(MapState.HOME_PEEK);
                        break;
                    default:
                        break;
                }
            }
        } else if (!trip.isToday()) {
            HomeFragment.getCurrentTripController(this.fragment).refresh();
            Context context = this.fragment.requireContext();
            b0.r.c.h.c(context, "requireContext()");
            SocketIoService.stopSocketService(context);
            // A trip that is not today's sends the sheet to HOME_MID and then calls
            // loadCurrentTrip, right after the service is stopped.
            this.fragment.getViewModel().setMapState(MapState.HOME_MID);
            this.fragment.getViewModel().loadCurrentTrip();
        } else {
            Context context = this.fragment.requireContext();
            b0.r.c.h.c(context, "requireContext()");
            SocketIoService.startIfNotRunning(context);
            HomeFragment homeFragment = this.fragment;
            // The fragment keeps this Trip in currentTrip, replacing any earlier one, before any
            // view is filled.
            homeFragment.currentTrip = trip;
            TextView tripName = (TextView) homeFragment.findViewById(ResourceIds.tvTitleTripName);
            b0.r.c.h.c(tripName, "tvTitleTripName");
            tripName.setText(trip.getName());
            TextView tripDate = (TextView) homeFragment.findViewById(ResourceIds.tvSubtitleTripDate);
            b0.r.c.h.c(tripDate, "tvSubtitleTripDate");
            // The start and end dates each go through U with the current time before
            // DateRangeFormatter joins the two results.
            tripDate.setText(DateRangeFormatter.format(f.e.d.d0.a.U(new Date(), trip.getStartDate()),
                    f.e.d.d0.a.U(new Date(), trip.getEndDate())));
            TextView noMembers = (TextView) homeFragment.findViewById(ResourceIds.tvNoMembers);
            b0.r.c.h.c(noMembers, "tvNoMembers");
            // getAcceptedMembers() is used without a null check, while a null pending list counts
            // as zero.
            int numMembers = trip.getAcceptedMembers().size();
            ArrayList<Member> pendingMembers = trip.getPendingMembers();
            // index is the loop counter for the decoration scan in the non-owner branch, starting
            // at 0.
            int index = 0;
            // 8 is View.GONE and 0 is View.VISIBLE: 2 accepted members with no pending list hide
            // the no-members text, while 0 accepted and 0 pending show it.
            noMembers.setVisibility(numMembers + (pendingMembers != null ? pendingMembers.size() : 0) > 0 ? 8 : 0);
            MemberListAdapter membersAdapter = homeFragment.membersAdapter;
            // If the adapter is missing, the code passes "membersAdapter" to m and then throw null
            // raises NullPointerException.
            if (membersAdapter == null) {
                b0.r.c.h.m("membersAdapter");
                throw null;
            }
            // The adapter receives the whole members map on every call, for owners and members
            // alike.
            membersAdapter.setMembersMap(trip.getMembersMap());
            if (trip.isMyTrip()) {
                // Owners get three actions in this order: add member, edit flotilla and delete
                // flotilla; the new list replaces whatever homeFragment.actions held.
                ArrayList<BottomAction> actions = new ArrayList<>();
                actions.add(BottomActionKt.getADD_MEMBER());
                actions.add(BottomActionKt.getEDIT_FLOTILLA());
                actions.add(BottomActionKt.getDELETE_FLOTILLA());
                homeFragment.actions = actions;
                ViewGroup addMember = (ConstraintLayout) homeFragment.findViewById(ResourceIds.btAddMember);
                b0.r.c.h.c(addMember, "btAddMember");
                addMember.setVisibility(View.VISIBLE);
                Context swipeContext = homeFragment.requireContext();
                b0.r.c.h.c(swipeContext, "requireContext()");
                MemberListAdapter adapter = homeFragment.membersAdapter;
                if (adapter == null) {
                    b0.r.c.h.m("membersAdapter");
                    throw null;
                }
                RecyclerView membersList = (RecyclerView) homeFragment.findViewById(ResourceIds.rvMembers);
                b0.r.c.h.c(membersList, "rvMembers");
                SwipeDeleteCallback callback = new SwipeDeleteCallback(swipeContext, adapter, membersList);
                // This y.u.e.s instance is what the non-owner branch later looks for among
                // rvMembers' item decorations.
                // Only one: each attached helper would ask again for the same swipe.
                boolean swipeAttached = false;
                // For example, decorations [A, a y.u.e.s instance] set swipeAttached at d = 1, so
                // no new helper is attached; with no decorations the loop never runs and a helper
                // is attached.
                for (int d = 0; d < membersList.getItemDecorationCount(); d++) {
                    swipeAttached |= membersList.getItemDecorationAt(d) instanceof y.u.e.s;
                }
                if (!swipeAttached)
                new y.u.e.s(callback).f((RecyclerView) homeFragment.findViewById(ResourceIds.rvMembers));
            } else {
                ViewGroup addMember = (ConstraintLayout) homeFragment.findViewById(ResourceIds.btAddMember);
                b0.r.c.h.c(addMember, "btAddMember");
                addMember.setVisibility(View.GONE);
                // A member who does not own the trip gets the single leave-flotilla action.
                ArrayList<BottomAction> actions = new ArrayList<>();
                actions.add(BottomActionKt.getLEAVE_FLOTILLA());
                homeFragment.actions = actions;

                // Detaches the swipe handler, which only owners of the trip get.
                try {
                    // Any exception from the lookups or the calls is caught and dropped, so the
                    // button and the actions set above stay in place.
                    RecyclerView membersList = (RecyclerView) homeFragment.findViewById(ResourceIds.rvMembers);
                    b0.r.c.h.c(membersList, "rvMembers");
                    // The count is read once before the loop, and f(null) is called on each
                    // y.u.e.s decoration found at indexes 0 to count minus 1.
                    int decorationCount = membersList.getItemDecorationCount();
                    for (; index < decorationCount; index++) {
                        if (((RecyclerView) homeFragment.findViewById(ResourceIds.rvMembers)).getItemDecorationAt(index) instanceof y.u.e.s) {
                            ((y.u.e.s) ((RecyclerView) homeFragment.findViewById(ResourceIds.rvMembers)).getItemDecorationAt(index)).f(null);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
