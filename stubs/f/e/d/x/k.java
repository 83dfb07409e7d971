// Stand-in for the Mapbox map SDK's MapChangeReceiver under its shrunk name: the native map's change-listener lists,
// a..o in the SDK's order. The stand-in tells two of them: h (a frame was rendered; the first one makes the map
// ready) and l (the style finished loading). The others are kept for MapFragment to clear.
package f.e.d.x;

import com.mapbox.mapboxsdk.maps.MapView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class k {
    public final CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> d = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> e = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> f = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> g = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<MapView.OnDidFinishRenderingFrameListener> h = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> i = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> j = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> k = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<MapView.OnDidFinishLoadingStyleListener> l = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> m = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> n = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> o = new CopyOnWriteArrayList<>();
}
