/*
 * Launch screen: onCreate needs AppPreferences.preferences, set by MyApplication.onCreate, and
 * without it ends in h.m and throw null. On a launch where the update flag is missing or true, it
 * sets the flag to false and tries to clear the cache directory. It then lays out full screen
 * behind a transparent status bar and adds SplashFragment on first creation. navigateToOnBoarding
 * opens OnBoardingActivity with this intent's data and finishes, with fade transitions both ways.
 */
package com.lordevel.iqnautics_android.ui.splash;

import android.graphics.Color;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.mobile.core.common.AppPreferences;

import b0.r.c.h;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import y.l.d.x_2;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences != null) {
            // The default true makes a missing key count as a first run; once false is stored,
            // later launches skip this block.
            if (preferences.getBoolean("first_run_after_update_1_0_2_0_2", true)) {
                preferences = AppPreferences.preferences;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    h.c(editor, "editor");
                    editor.putBoolean("first_run_after_update_1_0_2_0_2", false);
                    // The flag is written before the cache is cleared, so a failed clear is not
                    // retried on the next launch.
                    editor.apply();

                    try {
                        File cacheDir = getCacheDir();
                        h.c(cacheDir, "this@SplashActivity.cacheDir");
                        f.e.d.d0.a.K(cacheDir);
                    } catch (Exception e) {
                        // Clearing the cache is best effort
                    }
                } else {
                    h.m("preferences");
                    throw null;
                }
            }

            Window window = this.getWindow();
            h.c(window, "window");
            View decorView = window.getDecorView();
            h.c(decorView, "window.decorView");
            // Lay out behind a transparent status bar
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window = this.getWindow();
            h.c(window, "window");
            window.setStatusBarColor(Color.TRANSPARENT);
            window = this.getWindow();
            h.c(window, "window");
            window.getDecorView().requestLayout();
            androidx.fragment.app.FragmentManager manager = this.getSupportFragmentManager();
            if (manager == null) {
                throw null;
            }
            // Only on a fresh start; after recreation the fragment manager brings SplashFragment
            // back itself.
            if (savedInstanceState == null) {
                x_2 transaction = new y.l.d.a(manager);
                transaction.g(R.id.flNavigation, new SplashFragment(), "SplashFragment", 1);
                transaction.c();
            }
            return;
        } else {
            h.m("preferences");
            throw null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void navigateToOnBoarding() {
        // An expired session reaches here twice (the login check and the logout); onboarding opens once.
        if (this.isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, OnBoardingActivity.class);
        Intent it = this.getIntent();
        h.c(it, "this.intent");
        // Passes on the launch data URI so the next screen sees what this one was started with.
        intent.setData(it.getData());
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        h.g(intent, "intent");
        super.startActivity(intent);
        // startActivity and finish both use fade_in and fade_out, so every transition from this
        // screen is a crossfade.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
