/*
 * Listener for MapBoxHelper whose a and b callbacks are empty; c(detector) makes the helper
 * refresh all items.
 */
package app.home.map;

import f.e.a.b.d;
import f.e.d.x.v_2;

public final class ScaleGestureListener implements v_2.m {
    public final MapBoxHelper $controller;

    public ScaleGestureListener(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public void a(d detector) {
    }

    @Override
    public void b(d detector) {
    }

    @Override
    public void c(d detector) {
        this.$controller.refreshAllItems();
    }
}
