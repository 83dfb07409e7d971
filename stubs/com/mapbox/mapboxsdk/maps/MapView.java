// Stand-in for the Mapbox map SDK's MapView (its renderer is native code that can't load here): a plain FrameLayout
// that draws a solid placeholder with the word "Map" and owns the in-memory map (f.e.d.x.v_2). The app's MapFragment
// inlines the SDK's MapView.onStart/onStop/onDestroy/... and reads the parts below by their shrunk names, so the
// fields and nested classes keep those names. getMapAsync hands the map over on the first rendered frame (posted on
// the main looper after the view is made); a tap on the view goes to the map's click listeners.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;

import java.util.ArrayList;
import java.util.List;

import f.e.d.x.f_2;
import f.e.d.x.h0;
import f.e.d.x.v_2;
import f.e.d.x.y_2;
import f.e.d.x.z_2;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = Color.rgb(170, 211, 223);

    /** MapChangeReceiver: the map's change-listener lists */
    public final f.e.d.x.k e;
    /** MapCallback: holds the OnMapReadyCallbacks waiting for the first frame */
    public final e f_4;
    /** the initial render callback */
    public final d g;
    /** the native map (a NativeMapView); MapFragment drops it when the view is destroyed */
    public y_2 h;
    /** the map */
    public v_2 i_3;
    /** attribution click handling (holds the attribution dialog) */
    public final a k;
    public final MapRenderer m;
    /** the compass view: the placeholder draws none */
    public f.e.d.x.j0.a o;
    public final MapGestureDetector t;
    /** started: set by MapFragment.onStart, cleared by onStop */
    public boolean v;
    /** destroyed: set by MapFragment.onDestroyView */
    public boolean n_2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(PLACEHOLDER_COLOR);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        e = new f.e.d.x.k();
        t = new MapGestureDetector();
        m = new MapRenderer();
        NativeMapView nativeMapView = new NativeMapView(e);
        h = nativeMapView;
        f_4 = new e(this);
        g = new d(this);
        e.l.add(f_4);
        e.h.add(g);
        i_3 = new v_2(nativeMapView, new c(this), getContext());
        k = new a(new f_2(), i_3.b);
        nativeMapView.renderInitialFrame();
    }

    /** Calls back with the map: at once when the first frame is out, else when it is. */
    public void getMapAsync(z_2 callback) {
        if (f_4.ready) {
            callback.a(i_3);
        } else {
            f_4.a.add(callback);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.h != null) {
            ((NativeMapView) this.h).resizeView(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText("Map", getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                    performClick();
                    if (h != null && i_3 != null && !n_2) {
                        t.onTap(((NativeMapView) h).latLngForPixel(new PointF(event.getX(), event.getY())));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The SDK's OnDidFinishLoadingStyleListener (listed in MapChangeReceiver.l). */
    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }

    /** The SDK's OnDidFinishRenderingFrameListener (listed in MapChangeReceiver.h). */
    public interface OnDidFinishRenderingFrameListener {
        void onDidFinishRenderingFrame(boolean fully);
    }

    /** AttributionClickListener: its dialog manager (e) and the map's UI settings (f). */
    public static final class a {
        public final f_2 e;
        public final h0 f;

        a(f_2 dialogManager, h0 uiSettings) {
            this.e = dialogManager;
            this.f = uiSettings;
        }
    }

    /** The map's gestures-manager interaction listener; the app reaches the gesture detector through it. */
    public static final class c {
        public final MapView this$0;

        c(MapView mapView) {
            this.this$0 = mapView;
        }
    }

    /** InitialRenderCallback: on the first frame, the map is ready. */
    public static final class d implements OnDidFinishRenderingFrameListener {
        public final MapView this$0;

        d(MapView mapView) {
            this.this$0 = mapView;
        }

        @Override
        public void onDidFinishRenderingFrame(boolean fully) {
            this$0.e.h.remove(this);
            this$0.f_4.onMapReady();
        }
    }

    /** MapCallback: hands the map to the waiting OnMapReadyCallbacks (a) and forwards style loading to the map. */
    public static final class e implements OnDidFinishLoadingStyleListener {
        public final List<z_2> a = new ArrayList<>();
        public final MapView this$0;
        boolean ready;

        e(MapView mapView) {
            this.this$0 = mapView;
        }

        void onMapReady() {
            ready = true;
            List<z_2> callbacks = new ArrayList<>(a);
            a.clear();
            for (z_2 callback : callbacks) {
                callback.a(this$0.i_3);
            }
        }

        @Override
        public void onDidFinishLoadingStyle() {
            if (this$0.i_3 != null) {
                this$0.i_3.onFinishLoadingStyle();
            }
        }
    }
}
