/*
 * Receives Location values for a DistanceOverlay. Each value, null included, is stored on the
 * overlay and triggers updateDistance before any text changes.
 */
package app.ui.boatinfo;

import android.widget.TextView;

import com.lordevel.iqnautics_android.data.models.Location;

import app.ids.ResourceIds;
import app.avatar.CoordinateFormatter;

import y.o.e0_2;

public final class LocationObserver<T> implements e0_2 {
    public final DistanceOverlay holder;

    public LocationObserver(DistanceOverlay distanceOverlay) {
        this.holder = distanceOverlay;
    }

    @Override
    public void a(Object o) {
        Location location = (Location) o;
        DistanceOverlay distanceOverlay = this.holder;
        distanceOverlay.location = location;
        distanceOverlay.updateDistance();
        // Coordinates are redrawn only when both string forms exist. Otherwise, and for a null
        // location, the old text stays. Formatting uses the numeric values, not the strings that
        // were checked.
        if ((location != null ? location.getLatitudeString() : null) != null && location.getLongitudeString() != null) {
            TextView textView = (TextView) this.holder.layout.findViewById(ResourceIds.tvCoordinatesDMS);
            textView.setText(CoordinateFormatter.format(Double.valueOf(location.getLatitudeValue()), Double.valueOf(location.getLongitudeValue())));
        }
    }
}
