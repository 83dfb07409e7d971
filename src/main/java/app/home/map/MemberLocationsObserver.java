/*
 * Merges incoming member location lists into the helper's locationsById map, keyed by user id, and
 * logs the arrival time and each user id. A null or empty list changes nothing and logs nothing,
 * but the helper still refreshes all items afterwards, so earlier entries stay in the map.
 */
package app.home.map;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Location;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberLocationsObserver<T> implements Observer<T> {
    public final Calendar $calendar;
    public final SimpleDateFormat $dateFormat;
    public final MapBoxHelper $viewModel;

    public MemberLocationsObserver(MapBoxHelper mapBoxHelper, Calendar calendar, SimpleDateFormat simpleDateFormat) {
        this.$viewModel = mapBoxHelper;
        this.$calendar = calendar;
        this.$dateFormat = simpleDateFormat;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        List<Location> list = (List) t;
        if (list != null && !list.isEmpty()) {
            Calendar calendar = this.$calendar;
            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            // The shared calendar is reset to now on each delivery, only to stamp the log line.
            calendar.setTimeInMillis(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = this.$dateFormat;
            Calendar calendar2 = this.$calendar;
            Intrinsics.checkExpressionValueIsNotNull(calendar2, "calendar");
            Log.d("MEMBER_LOCATIONS", "Data set received at: " + simpleDateFormat.format(calendar2.getTime()) + " with users: \n");
            for (Location location : list) {
                Log.d("MEMBER_LOCATIONS", "User: " + location.getUserId() + " \n");
                // A later location for the same user id replaces the earlier one, within a list
                // and across deliveries.
                this.$viewModel.locationsById.put(location.getUserId(), location);
            }
        }
        this.$viewModel.refreshAllItems();
    }
}
