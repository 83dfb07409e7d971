package app.mapsearch;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.List;

/**
 * The recent searches from the database fill the list.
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
