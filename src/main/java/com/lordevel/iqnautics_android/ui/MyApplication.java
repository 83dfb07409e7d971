/*
 * Process-wide setup: onCreate records the application in the static instance and opens the
 * private "iqn_prefs" preferences. It stores them in AppPreferences.preferences, which
 * SplashActivity needs to be set, then enables analytics collection and initialises Mapbox.
 */
package com.lordevel.iqnautics_android.ui;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.work.Configuration;

import app.mobile.core.common.AppPreferences;

import b0.r.c.h;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.mapboxsdk.Mapbox;

public final class MyApplication extends Application implements Configuration.Provider {
    public static MyApplication instance;

    public static final MyApplication getInstance() {
        MyApplication myApplication = instance;
        if (myApplication != null) {
            return myApplication;
        }
        // Reached only when onCreate has not yet run; if h.m returns, throw null raises a
        // NullPointerException.
        h.m("instance");
        throw null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that getInstance works for code reached from the rest of
        // onCreate.
        instance = this;
        h.g(this, "context");
        SharedPreferences sharedPreferences = getSharedPreferences("iqn_prefs", MODE_PRIVATE);
        h.c(sharedPreferences, "context.getSharedPreferences(NAME, MODE)");
        AppPreferences.preferences = sharedPreferences;
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");
    }

    // WorkManager starts on first use with this configuration (its manifest initializer is not merged in).
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
