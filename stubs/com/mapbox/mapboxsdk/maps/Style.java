// Stand-in for the Mapbox map SDK's Style. This real-named type lists the members the app's Kotlin calls; the style
// object is f.e.d.x.e0_2, the same class under its shrunk name with the shrunk methods the app's Java calls.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.style.sources.Source;

public abstract class Style {

    public abstract Source getSource(String id);
}
