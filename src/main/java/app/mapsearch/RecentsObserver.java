package app.mapsearch;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.List;

/**
 * The places found for the query fill the list.
 */
public final class RecentsObserver<T> implements Observer<T> {
    public final LocationSearchFragment fragment;

    public RecentsObserver(LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (value != null) {
            this.fragment.adapter.setLocations((List<MapLocation>) value);
        }
    }
}
