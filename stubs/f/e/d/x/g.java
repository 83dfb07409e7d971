// Stand-in for the Mapbox map SDK's CameraChangeDispatcher under its shrunk name: a its handler, d move-started and
// g move-canceled listeners (kept for MapFragment to clear; the stand-in's camera jumps never start or cancel
// moves), e idle listeners (told on the handler after a move), f move listeners (told at once).
package f.e.d.x;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g {
    public final Handler a = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList<Object> d = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<v_2.c> e = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<v_2.d> f = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Object> g = new CopyOnWriteArrayList<>();
    private final Runnable idle = () -> {
        for (v_2.c listener : e) {
            listener.c();
        }
    };

    public void onCameraMove() {
        for (v_2.d listener : f) {
            listener.b();
        }
        a.removeCallbacks(idle);
        a.post(idle);
    }
}
