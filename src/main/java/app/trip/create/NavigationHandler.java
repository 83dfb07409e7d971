/*
 * Turns each TripNavigation that arrives through the fragment's navigationEvent into a screen
 * change. OpenDetails moves forward to tripDetail with the trip's id. Every other handled case
 * pops back to createFlotilla and carries an id only for OpenToday. A type that matches no branch
 * does nothing.
 */
package app.trip.create;

import app.navigation.screens.Screen;
import b0.r.c.h;
import app.extensions.FragmentExtensionsKt;

public final class NavigationHandler extends b0.r.c.i implements b0.r.b.l<TripNavigation, b0.l> {
    public final CreateTripFragment fragment;
    public NavigationHandler(CreateTripFragment createTripFragment) {
        super(1);
        this.fragment = createTripFragment;
    }
    @Override // b0.r.b.l
    public b0.l h(TripNavigation navigation) {
        h.g(navigation, "it");
        if (navigation instanceof TripNavigation.OpenDetails) {
            Screen.TripDetailScreen screen = Screen.tripDetail;
            // Screen.tripDetail is a static object reused across calls, so its tripId is
            // overwritten just before each navigation.
            screen.tripId = ((TripNavigation.OpenDetails) navigation).tripId;
            FragmentExtensionsKt.navigateTo(this.fragment, screen);
        } else if (navigation instanceof TripNavigation.OpenToday) {
            Screen.CreateFlotillaScreen screen = Screen.createFlotilla;
            screen.tripId = ((TripNavigation.OpenToday) navigation).tripId;
            FragmentExtensionsKt.popBackTo(this.fragment, screen);
        } else if (navigation instanceof TripNavigation.Close) {
            Screen.CreateFlotillaScreen screen = Screen.createFlotilla;
            // Close resets tripId to null so an id left by an earlier OpenToday is not carried
            // back.
            screen.tripId = null;
            FragmentExtensionsKt.popBackTo(this.fragment, screen);
        } else if (navigation instanceof TripAction) {
            // An edit's outcome (the trip became today's, stopped being today's, or neither):
            // the edit is done, so back to where the screen was opened from.
            Screen.CreateFlotillaScreen screen = Screen.createFlotilla;
            // Like Close, this clears the id left on the shared screen object before popping back.
            screen.tripId = null;
            FragmentExtensionsKt.popBackTo(this.fragment, screen);
        }
        return b0.l.a;
    }
}
