/*
 * Static state shared by the water checks: reference pixel colours, and the map that the local
 * check queries.
 */
package app.water;

import android.graphics.Color;

import f.e.d.x.v_2;

public final class WaterMapState {

    public static final WaterMapState INSTANCE =
            new WaterMapState();

    // water or land
    public static final int waterColor = Color.parseColor("#ABDBFF");
    public static final int landColor = Color.parseColor("#E7E7E7");

    public static v_2 mapboxMap;


}
