/*
 * Keeps a member list adapter's per-user locations and distances in step with the home view model.
 * Two LiveData observers, bound to the given lifecycle owner, store the latest own location or
 * member history and each call updateDistances. That method stamps every member location with its
 * distance from the own location and hands the adapter a fresh map keyed by user id.
 */
package app.ui.boatinfo;

import com.lordevel.iqnautics_android.data.models.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.extensions.FragmentExtensionsKt;
import app.home.map.HomeViewModel;
import app.trip.detail.MemberListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MemberDistanceUpdater {
    public Location location;
    public ArrayList<Location> members;
    @NonNull public final LifecycleOwner context;
    @NonNull public final MemberListAdapter membersAdapter;
    @NonNull public final HomeViewModel viewModel;

    public final void updateDistances() {
        // Until a location with coordinates arrives nothing is pushed, so history updates before
        // then leave the adapter unchanged.
        if (this.location == null || this.location.getLatLng() == null) {
            return;
        }
        HashMap hashMap = new HashMap();
        for (Location location : this.members) {
            location.setDistanceAwayFromMe(FragmentExtensionsKt.distanceBetween(this.location, location));
            // Members sharing a user id collapse to the last one in list order.
            hashMap.put(location.getUserId(), location);
        }
        this.membersAdapter.setLocationsById(hashMap);
        this.membersAdapter.notifyDataSetChanged();
    }

    public MemberDistanceUpdater(@NonNull LifecycleOwner context, @NonNull HomeViewModel viewModel, @NonNull MemberListAdapter membersAdapter) {
        super();
        this.context = context;
        this.viewModel = viewModel;
        this.membersAdapter = membersAdapter;
        this.members = new ArrayList();

        this.viewModel.currentLocation.observe(this.context, new Observer<Location>() {
            @Override
            public final void onChanged(Location location) {
                MemberDistanceUpdater.this.location = location;
                MemberDistanceUpdater.this.updateDistances();
            }
        });

        this.viewModel.locationHistory.observe(this.context, new Observer<List<? extends Location>>() {
            @Override
            public final void onChanged(List<? extends Location> history) {
                // The copy is shallow, so distances are written onto the same Location objects the
                // view model emitted.
                MemberDistanceUpdater.this.members = new ArrayList(history);
                MemberDistanceUpdater.this.updateDistances();
            }
        });
    }
}
