/*
 * Scroll listener for a RecyclerView that asks HomeFragment to scroll to the visible trip once
 * scrolling stops.
 */
package app.home.map;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class BoatListScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public BoatListScrollListener(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so drags and flings are ignored until the
        // list settles.
        if (newState == 0) {
            HomeFragment.scrollToVisibleTrip(this.fragment);
        }
    }
}
