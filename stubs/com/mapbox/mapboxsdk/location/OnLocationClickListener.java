// Stand-in for the Mapbox map SDK's OnLocationClickListener: a tap on the user's location on the map.
package com.mapbox.mapboxsdk.location;

public interface OnLocationClickListener {
    void onLocationComponentClick();
}
