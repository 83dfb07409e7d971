/*
 * Listener implementing v_2 for MapBoxHelper; its a() callback turns follow mode off through the
 * helper's MapCallbacks.
 */
package app.home.map;

import f.e.d.v.v_2;

public final class MapEventLogger implements v_2 {
    public final MapBoxHelper $controller;

    public MapEventLogger(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public void a() {
        // When no listener is set, a() does nothing.
        MapCallbacks mapCallbacks = this.$controller.listener;
        if (mapCallbacks != null) {
            mapCallbacks.setFollowEnabled(false);
        }
    }

    @Override
    public void b(int i) {
        String valueOf = String.valueOf(i);
    }
}
