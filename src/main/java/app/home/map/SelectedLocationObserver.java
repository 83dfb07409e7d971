/*
 * Observes MapLocation values for HomeFragment. A non-null location fills the bottom card's name,
 * description and DMS coordinates, replaces the map pin for it and animates the camera there. A
 * null value only removes the location symbol and leaves the card as it was.
 */
package app.home.map;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.avatar.CoordinateFormatter;
import app.ids.ResourceIds;
import app.ui.boatinfo.DistanceOverlay;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lordevel.iqnautics_android.data.models.MapLocation;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;
import f.e.d.a0.a.b;
import f.e.d.a0.a.j;
import f.e.d.a0.a.m;

public final class SelectedLocationObserver<T> implements Observer {
    public final HomeFragment fragment;

    public SelectedLocationObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object obj) {
        MapLocation mapLocation = (MapLocation) obj;
        DistanceOverlay bottomCardPlaceController = this.fragment.selectedLocationController;
        if (mapLocation != null) {
            View cardView = bottomCardPlaceController.layout;
            bottomCardPlaceController.mapLocation = mapLocation;
            bottomCardPlaceController.updateDistance();
            TextView tvName = (TextView) cardView.findViewById(ResourceIds.tvName);
            String name = mapLocation.getName();
            // A null name or description is shown as an empty string, so text from the previous
            // location is cleared.
            tvName.setText(name == null ? "" : name);
            TextView tvDescription = (TextView) cardView.findViewById(ResourceIds.tvDescription);
            String description = mapLocation.getDescription();
            tvDescription.setText(description != null ? description : "");
            TextView tvCoordinatesDMS = (TextView) cardView.findViewById(ResourceIds.tvCoordinatesDMS);
            tvCoordinatesDMS.setText(CoordinateFormatter.formatDms(Double.valueOf(mapLocation.getLatitude()), Double.valueOf(mapLocation.getLongitude())));
        }
        if (mapLocation != null) {
            MapBoxHelper mapBoxHelper = this.fragment.getMapBoxHelper();
            // The earlier location symbol is removed first, and removeSymbol is then called for
            // this annotation id before a new symbol is stored under it.
            mapBoxHelper.removeLocationSymbol();
            m symbolOptions = new m();
            LatLng pinLatLng = mapLocation.getLocation();
            // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
            symbolOptions.b = Point.fromLngLat(pinLatLng.longitude, pinLatLng.latitude);
            symbolOptions.c = "LOCATION_PIN";
            f.e.d.d0.a.t1(symbolOptions, mapLocation.getAnnotationId());
            mapBoxHelper.removeSymbol(mapLocation.getAnnotationId());
            b symbolManager = mapBoxHelper.symbolManager;
            if (symbolManager != null) {
                // Without a symbol manager no pin is added and symbolsById is unchanged, but the
                // camera still moves.
                j symbol = (j) symbolManager.a(symbolOptions);
                mapBoxHelper.symbolsById.put(mapLocation.getAnnotationId(), symbol);
            }
            LatLng cameraTarget = mapLocation.getLocation();
            // The camera target is the location itself at zoom 10.0.
            CameraPosition cameraPosition = new CameraPosition(cameraTarget, 10.0d, -1.0d, -1.0d, null);
            f.e.d.d0.a.s0(y.o.u.a(mapBoxHelper.activity), v.a.r0.a(), null, new AnimateCameraCoroutine(mapBoxHelper, cameraPosition, null), 2, null);
        } else {
            this.fragment.getMapBoxHelper().removeLocationSymbol();
        }
    }
}
