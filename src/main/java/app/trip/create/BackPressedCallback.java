/*
 * Back-press handler that CreateTripFragment registers with the activity's dispatcher; its a()
 * clears the createFlotilla screen's trip id and pops the fragment back to that screen.
 */
package app.trip.create;

import app.navigation.screens.Screen;
import app.extensions.FragmentExtensionsKt;

public final class BackPressedCallback extends y.a.b {
    public final CreateTripFragment fragment;
    public BackPressedCallback(CreateTripFragment createTripFragment, boolean enabled) {
        super(enabled);
        this.fragment = createTripFragment;
    }
    @Override
    public void a() {
        Screen.CreateFlotillaScreen screen = Screen.createFlotilla;
        screen.tripId = null;
        FragmentExtensionsKt.popBackTo(this.fragment, screen);
    }
}
