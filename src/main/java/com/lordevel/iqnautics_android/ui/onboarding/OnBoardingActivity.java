/*
 * Hosts OnBoardingFragment full screen behind a transparent status bar. Screens it launches slide
 * in from the bottom while this one fades out, and on finish it slides out downward while the
 * screen below fades in.
 */
package com.lordevel.iqnautics_android.ui.onboarding;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import b0.r.c.h;

import com.iqnautics.app.R;

import androidx.appcompat.app.AppCompatActivity;
import y.l.d.x_2;

/**
 * Activity that displays the on boarding fragment.
 */
public final class OnBoardingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        Window window = this.getWindow();
        h.c(window, "window");
        View decorView = window.getDecorView();
        h.c(decorView, "window.decorView");
        // Lay out behind a transparent status bar
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window2 = this.getWindow();
        h.c(window2, "window");
        // The content laid out behind the status bar shows through.
        window2.setStatusBarColor(Color.TRANSPARENT);
        Window window3 = this.getWindow();
        h.c(window3, "window");
        // Asks for a new layout pass so the fullscreen flags set above apply to the existing view
        // hierarchy.
        window3.getDecorView().requestLayout();
        androidx.fragment.app.FragmentManager manager = this.getSupportFragmentManager();
        if (manager == null) {
            throw null;
        }
        // On recreation the fragment manager restores OnBoardingFragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            x_2 transaction = new y.l.d.a(manager);
            transaction.g(R.id.flNavigation, new OnBoardingFragment(), "OnBoardingFragment", 1);
            transaction.c();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(): fade_in plays on the screen underneath, slide_out_bottom on
        // this one.
        this.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
    }

    @Override
    public void startActivity(Intent intent) {
        h.g(intent, "intent");
        super.startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
    }
}
