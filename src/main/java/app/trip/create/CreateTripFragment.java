/*
 * Hosts the create-or-edit trip form. It inflates fragment_create_flotilla, attaches a listener
 * from this package to each input, and gives each CreateTripViewModel field an observer that
 * writes view-model changes back into the views. Views are found through a per-fragment cache that
 * cleanup empties when the view is destroyed. The TRIP_ID_KEY argument picks the mode: without it
 * the form creates a trip, and with it the form edits that trip after loading it from the
 * repository.
 */
package app.trip.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.iqnautics.app.R;

import java.util.HashMap;

import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.event.EventObserver;
import app.ids.ResourceIds;

import b0.r.c.h;
import app.extensions.FragmentExtensionsKt;
import app.base.ui.ViewModelFactoryProvider;

public final class CreateTripFragment extends CleanupFragment {
    /**
     * Maps a view id to the View found under getView(). findCachedView creates it on first use,
     * and cleanup empties it so views from a destroyed layout are not returned.
     */
    public HashMap viewCache;
    /**
     * Supplies the CreateTripViewModel through getValue; it is read only through getViewModel and
     * the static bridge below.
     */
    public final b0.d viewModelDelegate = x.a.a.a.a.w(this, b0.r.c.p.a(CreateTripViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    /**
     * Static bridge that lets the picker callbacks nested in the date click listeners reach
     * getViewModel.
     */
    public static final CreateTripViewModel access$getViewModel$p(CreateTripFragment createTripFragment) {
        return createTripFragment.getViewModel();
    }

    @Override // app.base.ui.CleanupFragment
    public void cleanup() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, or else looks it up under getView() and caches it. With no
     * view yet it returns null without caching. A lookup that finds nothing caches null, and
     * because null counts as a miss the lookup runs again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final CreateTripViewModel getViewModel() {
        return (CreateTripViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h.g(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_create_flotilla, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the cache drops views of the torn-down layout; the
        // next onViewCreated refills it from the new view.
        cleanup();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String tripId;
        h.g(view, "view");
        super.onViewCreated(view, bundle);
        // The callback is enabled from the start. Because it is tied to getViewLifecycleOwner, it
        // stays registered only while this view exists.
        BackPressedCallback backPressedCallback = new BackPressedCallback(this, true);
        ComponentActivity requireActivity = requireActivity();
        h.c(requireActivity, "requireActivity()");
        requireActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        ((ImageView) findCachedView(ResourceIds.btClose)).setOnClickListener(new TripSaveClickListener(0, this));
        ((AppCompatEditText) findCachedView(ResourceIds.etFlotillaName)).addTextChangedListener(new NameTextWatcher(this));
        ((FrameLayout) findCachedView(ResourceIds.frStartDateClick)).setOnClickListener(new StartDateClickListener(this));
        ((FrameLayout) findCachedView(ResourceIds.frEndDateClick)).setOnClickListener(new EndDateClickListener(this));
        ((TextView) findCachedView(ResourceIds.btCreate)).setOnClickListener(new TripSaveClickListener(1, this));
        // Every observer is scoped to the view lifecycle; errorEvent and navigationEvent wrap
        // their handlers in EventObserver.
        getViewModel().loading.f(getViewLifecycleOwner(), new SaveEnabledObserver(this));
        getViewModel().errorEvent.f(getViewLifecycleOwner(), new EventObserver(new OverlapErrorHandler(this)));
        getViewModel().mode.f(getViewLifecycleOwner(), new CreateButtonTextObserver(this));
        getViewModel().trip.f(getViewLifecycleOwner(), new TripFieldsObserver(this));
        getViewModel().editedName.f(getViewLifecycleOwner(), new NameTextObserver(this));
        getViewModel().editedStartDate.f(getViewLifecycleOwner(), new DateFieldObserver(0, this));
        getViewModel().editedEndDate.f(getViewLifecycleOwner(), new DateFieldObserver(1, this));
        getViewModel().navigationEvent.f(getViewLifecycleOwner(), new EventObserver(new NavigationHandler(this)));
        FragmentExtensionsKt.setupFragment(this);
        CreateTripViewModel viewModel = getViewModel();
        // The arguments Bundle may be absent. Either that or a missing TRIP_ID_KEY string means a
        // new trip is being created.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tripId = arguments.getString("TRIP_ID_KEY");
        } else {
            tripId = null;
        }
        if (tripId == null) {
            viewModel.mode.i(TripEditMode.CREATE);
            return;
        }
        // In edit mode, mode is set to EDIT before the load starts. The LiveData that loadTrip
        // returns for this id becomes a source of trip, watched by a TripLoadObserver.
        viewModel.mode.i(TripEditMode.EDIT);
        LiveData source = viewModel.tripRepository.loadTrip(tripId, x.a.a.a.a.V(viewModel));
        viewModel.trip.l(source, new TripLoadObserver<>(viewModel));
    }
}
