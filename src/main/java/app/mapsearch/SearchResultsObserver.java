package app.mapsearch;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.List;

/**
 * A list of places fills the list: the recent searches from the database, or the places found for
 * the query.
 */
public final class SearchResultsObserver<T> implements Observer<T> {
    public final LocationSearchFragment fragment;

    public SearchResultsObserver(LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        if (value != null) {
            this.fragment.adapter.setLocations((List<MapLocation>) value);
        }
    }
}
