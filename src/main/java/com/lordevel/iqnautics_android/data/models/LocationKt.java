package com.lordevel.iqnautics_android.data.models;

/**
 * Seconds without a location update after which a Location is considered disconnected.
 */
public final class LocationKt {
    /**
     * Compared against timestamps in seconds; water gives up sooner than land.
     */
    public static final int DISCONECT_TIME_LAND = 180;
    public static final int DISCONECT_TIME_WATER = 60;
}
