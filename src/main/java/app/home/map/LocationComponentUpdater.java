/*
 * Applies new location-component options to the map held by a MapBoxHelper. The options are built
 * from the mapbox_LocationComponent style, with some builder fields zeroed and j set to the user's
 * id. Nothing happens unless the map and its component exist and the component's p flag is set.
 */
package app.home.map;

import com.lordevel.iqnautics_android.data.models.User;

public final class LocationComponentUpdater implements Runnable {
    public final MapBoxHelper mapController;
    public final User user;

    public LocationComponentUpdater(MapBoxHelper mapController, User user) {
        this.mapController = mapController;
        this.user = user;
    }

    @Override
    public final void run() {
        // Any exception during the lookups or the update is printed and swallowed, so run never
        // throws to its caller.
        try {
            f.e.d.x.v_2 mapboxMap = this.mapController.mapboxMap;
            if (mapboxMap != null) {
                f.e.d.v.j locationComponent = mapboxMap.j;
                if (locationComponent != null && locationComponent.p) {
                    // The map and its component are read again before use instead of reusing the
                    // ones just checked, and each read is null-checked.
                    f.e.d.x.v_2 currentMap = this.mapController.mapboxMap;
                    if (currentMap != null) {
                        f.e.d.v.j currentComponent = currentMap.j;
                        if (currentComponent != null) {
                            // Re-applies the location component style, tagged with the user's id.
                            f.e.d.v.m options = f.e.d.v.m.a(this.mapController.activity, f.e.d.m.mapbox_LocationComponent);
                            f.e.d.v.m.b builder = new f.e.d.v.m.b(options, null);
                            builder.t = 0.0F;
                            builder.b(new int[]{0, 0, 0, 0});
                            builder.a_4 = 0.0F;
                            builder.j = this.user.getId();
                            currentComponent.b(builder.a());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
