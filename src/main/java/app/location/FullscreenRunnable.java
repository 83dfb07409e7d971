/*
 * Run on the activity to let its window draw behind a transparent status bar. run first replaces
 * the decor view's system UI flags with LAYOUT_STABLE and LAYOUT_FULLSCREEN, dropping any flags
 * set earlier. On API 23 and later it then adjusts the light-status-bar bit. Finally it makes the
 * status bar colour transparent. Each step fetches the window and decor view from the activity
 * again rather than reusing earlier references.
 */
package app.location;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.lordevel.iqnautics_android.ui.main.MainActivity;

import b0.r.c.h;

public final class FullscreenRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * With true the light-status-bar bit ends cleared, so status bar icons keep their default
     * light look; with false the icons are dark.
     */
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
        // This overwrites rather than adds to the current flags, so it must run before the steps
        // below, which read and build on its result.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The light-status-bar flag is touched only on API 23 and later. It is set first and cleared again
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
            // OR keeps the two layout flags set above while adding the light-status-bar bit.
            decorView2.setSystemUiVisibility(decorView3.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (this.lightStatusBar) {
                Window window4 = this.activity.getWindow();
                h.c(window4, "window");
                View decorView4 = window4.getDecorView();
                h.c(decorView4, "window.decorView");
                Window window5 = this.activity.getWindow();
                h.c(window5, "window");
                View decorView5 = window5.getDecorView();
                h.c(decorView5, "window.decorView");
                // AND with the complement removes only the light-status-bar bit and keeps the
                // layout flags in place.
                decorView4.setSystemUiVisibility(decorView5.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Window window6 = this.activity.getWindow();
        h.c(window6, "window");
        // The transparent colour lets content laid out under the status bar show through.
        window6.setStatusBarColor(Color.TRANSPARENT);
    }
}
