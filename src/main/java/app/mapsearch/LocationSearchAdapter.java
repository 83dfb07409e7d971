/*
 * Binds places to rows inflated from item_location_search. setLocations is the only way to replace
 * them, and it reports after each replacement whether the new list is empty. Each row's tap hands
 * that row's place to the selection handler.
 */
package app.mapsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.ArrayList;
import java.util.List;

import app.ids.ResourceIds;

/**
 * Rows of places (name and description). A tap chooses the place; every new list tells whether it
 * is empty.
 */
public final class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.PlaceViewHolder> {
    public final LocationSelectedHandler onSelected;
    public final NoSearchesObserver onEmpty;
    /**
     * Owned by the adapter: setLocations copies the elements in, so later changes to the caller's
     * list do not reach the rows.
     */
    public final ArrayList<MapLocation> locations = new ArrayList<>();

    public LocationSearchAdapter(LocationSelectedHandler onSelected, NoSearchesObserver onEmpty) {
        this.onSelected = onSelected;
        this.onEmpty = onEmpty;
    }

    public final void setLocations(List<MapLocation> newLocations) {
        this.locations.clear();
        this.locations.addAll(newLocations);
        // No per-item diff is computed, so every replacement redraws all rows.
        notifyDataSetChanged();
        // Runs after the copy, so it reflects the new contents; for example, an empty result
        // passes true.
        this.onEmpty.h(this.locations.isEmpty());
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_search, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        MapLocation location = this.locations.get(position);
        ((TextView) holder.itemView.findViewById(ResourceIds.tvName)).setText(location.getName());
        ((TextView) holder.itemView.findViewById(ResourceIds.tvDescription)).setText(location.getDescription());
        // The listener captures this position's place, so a recycled holder gets a fresh listener
        // each time it is bound.
        holder.itemView.setOnClickListener(view -> this.onSelected.invoke(location));
    }

    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public PlaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
