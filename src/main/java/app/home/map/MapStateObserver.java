/*
 * Observer that copies each new MapState's mapScope into the helper's mode, then refreshes all map
 * items; a value that is not a MapState fails the cast.
 */
package app.home.map;

import androidx.lifecycle.Observer;

public final class MapStateObserver<T> implements Observer<T> {
    public final MapBoxHelper $viewModel;

    public MapStateObserver(MapBoxHelper mapBoxHelper) {
        this.$viewModel = mapBoxHelper;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        this.$viewModel.mode = ((MapState) t).mapScope;
        this.$viewModel.refreshAllItems();
    }
}
