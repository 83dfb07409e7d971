// Stand-in for the Mapbox map SDK's LocationComponent (the user's location on the map). This real-named type lists
// the members the app's Kotlin calls; the component itself is f.e.d.v.j, the same class under its shrunk name.
package com.mapbox.mapboxsdk.location;

public abstract class LocationComponent {

    public abstract void activateLocationComponent(LocationComponentActivationOptions options);

    public abstract void setLocationComponentEnabled(boolean enabled);

    public abstract int getCameraMode();

    public abstract void setCameraMode(int cameraMode);

    public abstract int getRenderMode();

    public abstract void setRenderMode(int renderMode);

    public abstract void addOnLocationClickListener(OnLocationClickListener listener);
}
