/*
 * Click handler that TripObserver binds to the add-member row with the trip it just received. On
 * click it writes that trip's id onto the shared Screen.addMembers and passes the fragment and
 * screen to y0, just as the ADD_MEMBER bottom action does with tripId.
 */
package app.trip.detail;

import android.view.View;

import app.navigation.screens.Screen;

import com.lordevel.iqnautics_android.data.models.Trip;

public final class OpenTripClickListener implements View.OnClickListener {
    public final TripDetailFragment fragment;
    public final Trip               trip;

    public OpenTripClickListener(TripDetailFragment tripDetailFragment, Trip trip2) {
        this.fragment = tripDetailFragment;
        this.trip = trip2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripDetailFragment fragment = this.fragment;
        Screen companion = Screen.none;
        Screen.AddMembersScreen screen = Screen.addMembers;
        screen.setTripId(trip.getId());
        f.e.d.d0.a.y0(fragment, screen);
    }
}
