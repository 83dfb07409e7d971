/*
 * Shows one trip's details and members. onViewCreated registers the back handler and the btBack
 * and btMore click listeners, creates MemberListAdapter with RemoveMemberAction, and observes the
 * view model's loading, error, user and trip LiveData. It then reads TRIP_ID_KEY from the
 * arguments and makes the view model's user a source of trip through UserTripObserver.
 * TripObserver, BottomActionListener and the member listeners read and write the public fields
 * adapter, bottomActions, tripId and trip. Views are found through findViewCached, and that cache
 * is cleared when the view is destroyed.
 */
package app.trip.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.event.EventObserver;
import app.navigation.screens.Screen;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.BottomAction;
import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.base.ui.ViewModelFactoryProvider;

public final class TripDetailFragment extends CleanupFragment {
    /**
     * Set in onViewCreated; TripObserver and RemoveMemberListener throw
     * UninitializedPropertyAccessException if they find it still null.
     */
    public MemberListAdapter     adapter;
    /**
     * Filled by TripObserver: ADD_MEMBER, EDIT_FLOTILLA and DELETE_FLOTILLA for the user's own
     * trip, and only LEAVE_FLOTILLA otherwise.
     */
    public ArrayList<BottomAction> bottomActions;
    /**
     * Copied from the TRIP_ID_KEY argument in onViewCreated; BottomActionListener needs it for the
     * add-member and edit screens.
     */
    public String                tripId;

    /**
     * Latest non-null trip from the view model, stored by TripObserver; the delete and leave
     * dialogs read its name and dates.
     */
    public Trip                  trip;
    /**
     * Maps a view id to its View; created on first lookup, and a stored null reads as a miss, so
     * that id is looked up again next time.
     */
    public HashMap               viewCache;
    /**
     * Kotlin Lazy built by w from the TripDetailViewModel class and two providers; getViewModel
     * unwraps it on each call.
     */
    public final Lazy            viewModel = x.a.a.a.a.w(this, Reflection.getOrCreateKotlinClass(TripDetailViewModel.class),
            new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    /**
     * Called by the close observers and the back-press callback; a null fragment throws
     * NullPointerException, otherwise Screen.tripDetail is passed, together with the fragment, to
     * A0.
     */
    public static final void navigateBack(TripDetailFragment tripDetailFragment) {
        if (tripDetailFragment != null) {
            Screen companion = Screen.none;
            f.e.d.d0.a.A0(tripDetailFragment, Screen.tripDetail);
        } else {
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        try {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, bundle);
            TripBackPressedCallback callback = new TripBackPressedCallback(this, true);
            ComponentActivity requireActivity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            // Registered with the view lifecycle owner, so the callback goes away when the view is
            // destroyed.
            requireActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
            ((ImageView) findViewCached(ResourceIds.btBack)).setOnClickListener(new ActionSheetClickListener(0, this));
            ((ImageView) findViewCached(ResourceIds.btMore)).setOnClickListener(new ActionSheetClickListener(1, this));
            // The adapter starts with an empty LinkedHashMap, so the list stays empty until
            // TripObserver supplies the trip's members map; RemoveMemberAction opens the remove
            // dialog for a given member and position.
            this.adapter = new MemberListAdapter(false, null, new RemoveMemberAction(this));
            this.adapter.setMembersMap(new LinkedHashMap<>());
            RecyclerView rvMembers = (RecyclerView) findViewCached(ResourceIds.rvMembers);
            MemberListAdapter memberListAdapter2 = this.adapter;
            if (memberListAdapter2 != null) {
                rvMembers.setAdapter(memberListAdapter2);
                rvMembers.setLayoutManager(new LinearLayoutManager(requireContext()));
                // Observers are registered before the trip id is read, and all use the view
                // lifecycle owner so they stop with the view; the trip observer is the one that
                // fills in the screen.
                getViewModel().isLoading.observe(getViewLifecycleOwner(), new ProgressObserver(this));
                getViewModel().errorEvent.observe(getViewLifecycleOwner(), new EventObserver(new ErrorModelHandler(this)));
                getViewModel().user.observe(getViewLifecycleOwner(), UserObserver.INSTANCE);
                getViewModel().trip.observe(getViewLifecycleOwner(), new TripObserver(this));
                // A missing arguments Bundle and a missing TRIP_ID_KEY both throw a checked
                // Exception, which rethrow passes out of onViewCreated unchanged.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    String string = arguments.getString("TRIP_ID_KEY");
                    if (string != null) {
                        this.tripId = string;
                        TripDetailViewModel viewModel2 = getViewModel();
                        String str = this.tripId;
                        if (str != null) {
                            if (viewModel2 == null) {
                                throw null;
                            }
                            Intrinsics.checkParameterIsNotNull(str, "id");
                            // removeSource first drops any earlier user source, so a recreated
                            // view leaves a single UserTripObserver, bound to the current id.
                            viewModel2.trip.removeSource(viewModel2.user);
                            viewModel2.trip.addSource(viewModel2.user, new UserTripObserver(viewModel2, str));
                            f.e.d.d0.a.p1(this);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tripId");
                        throw null;
                    }
                    throw new Exception("Expected Trip Id not null");
                }
                throw new Exception("Expected Trip Id not null");
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns the cached View for an id and looks it up under getView on a miss; while the
     * fragment has no view, it returns null and caches nothing.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Each call reads the Lazy, so the view model is created on the first call and the same
     * instance is returned afterwards.
     */
    public final TripDetailViewModel getViewModel() {
        return (TripDetailViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_detail_trip, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanup();
    }

    @Override
    public void cleanup() {
        // The map is cleared rather than set to null, and findViewCached keeps using it.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
