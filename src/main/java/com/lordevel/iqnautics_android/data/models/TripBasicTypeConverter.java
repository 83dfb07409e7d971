/*
 * Converts TripBasic lists to JSON strings and back with Gson.
 */
package com.lordevel.iqnautics_android.data.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TripBasicTypeConverter {
    public static final TripBasicTypeConverter INSTANCE = new TripBasicTypeConverter();

    public static final String fromTripListToString(ArrayList<TripBasic> list) {
        String value = (new Gson()).toJson(list);
        return value;
    }

    public static final ArrayList<TripBasic> fromStringToTripList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TripBasic objects rather than generic maps. A null json string yields null.
        Type listType = (new TypeToken<ArrayList<TripBasic>>() {
        }).getType();
        Object trips = (new Gson()).fromJson(json, listType);
        return (ArrayList)trips;
    }
}
