package app.api.geocode;

import com.lordevel.iqnautics_android.data.models.ApiResponse;
import com.lordevel.iqnautics_android.data.models.MapLocation;

import f0.g0;
import f0.n0.e;
import f0.n0.r;

import java.util.ArrayList;

/**
 * The place search (geocoder) of the backend: the places whose name matches the query text, at
 * most limit of them. Same shape as the other API interfaces: the continuation parameter last, Object
 * returned.
 */
public interface GeocodeApi {

    @e("geocode/search")
    Object searchPlaces(@r("q") String query, @r("limit") int limit,
        b0.o.d<? super g0<ApiResponse<ArrayList<MapLocation>>>> continuation);
}
