package app.location;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.lordevel.iqnautics_android.ui.main.MainActivity;

import b0.r.c.h;

public final class FullscreenRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean lightStatusBar;

    public FullscreenRunnable(MainActivity activity, boolean lightStatusBar) {
        this.activity = activity;
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public final void run() {
        Window window = this.activity.getWindow();
        h.c(window, "window");
        View decorView = window.getDecorView();
        h.c(decorView, "window.decorView");
        // Replaces all earlier visibility flags, so the OR below starts from this value.
        decorView.setSystemUiVisibility(1280);
        // The 0x2000 bit is touched only on API 23 and later. It is set first and cleared again
        // when lightStatusBar is true, so it ends up set only when lightStatusBar is false.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window2 = this.activity.getWindow();
            h.c(window2, "window");
            View decorView2 = window2.getDecorView();
            h.c(decorView2, "window.decorView");
            Window window3 = this.activity.getWindow();
            h.c(window3, "window");
            View decorView3 = window3.getDecorView();
            h.c(decorView3, "window.decorView");
            decorView2.setSystemUiVisibility(decorView3.getSystemUiVisibility() | 0x2000);
            if (this.lightStatusBar) {
                Window window4 = this.activity.getWindow();
                h.c(window4, "window");
                View decorView4 = window4.getDecorView();
                h.c(decorView4, "window.decorView");
                Window window5 = this.activity.getWindow();
                h.c(window5, "window");
                View decorView5 = window5.getDecorView();
                h.c(decorView5, "window.decorView");
                decorView4.setSystemUiVisibility(decorView5.getSystemUiVisibility() & ~0x2000);
            }
        }
        Window window6 = this.activity.getWindow();
        h.c(window6, "window");
        // Colour 0 has zero alpha, so the status bar is fully transparent.
        window6.setStatusBarColor(0);
    }
}
