/*
 * Serves as the adapter's tap callback. It records the chosen place, stores it on the shared
 * Screen.searchLocation, and leaves the search screen, in that order.
 */
package app.mapsearch;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A chosen place goes into the recent searches and back to the map, which shows it.
 */
public final class LocationSelectedHandler extends Lambda<Unit> implements Function1<MapLocation, Unit> {
    public final LocationSearchFragment fragment;

    public LocationSelectedHandler(LocationSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MapLocation mapLocation) {
        // The insert runs through the view model's addToRecents, which launches it as a
        // non-cancellable job, so leaving straight afterwards does not stop it.
        this.fragment.getViewModel().addToRecents(mapLocation);
        // Set before navigateBack, so the place is already stored when the screen changes.
        Screen.searchLocation.location = mapLocation;
        FragmentExtensionsKt.navigateBack(this.fragment, Screen.searchLocation);
        return Unit.INSTANCE;
    }
}
