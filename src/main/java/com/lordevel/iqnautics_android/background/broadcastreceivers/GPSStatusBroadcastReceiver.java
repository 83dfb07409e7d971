/*
 * Handles a broadcast by reading whether GPS is enabled and queuing a
 * ConnectivityStatusUpdateWorker request that carries that flag. The request goes to the object
 * returned by i.b(context) under the name CONNECTIVITY_STATUS_WORK_TAG with f_2.APPEND, and a() is
 * called on the result. Nothing in the intent is read, so every broadcast that reaches this
 * receiver triggers the same work.
 */
package com.lordevel.iqnautics_android.background.broadcastreceivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import b0.r.c.h;

import com.lordevel.iqnautics_android.background.workers.ConnectivityStatusUpdateWorker;

import app.extensions.FragmentExtensionsKt;

import y.e0.f_2;
import y.e0.r.i;

public final class GPSStatusBroadcastReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(final Context context, Intent intent) {
        // A null context, or a service that is not a LocationManager, ends the call at the next
        // check before any work is queued.
        Object systemService = context != null ? context
                .getSystemService(Context.LOCATION_SERVICE) : null;
        LocationManager locationManager = systemService instanceof LocationManager
                ? (LocationManager) systemService : null;
        if (locationManager == null) return;
        // The LocationManager only serves as a presence check; the flag itself comes from
        // isGpsEnabled on the context.
        boolean gpsEnabled = FragmentExtensionsKt.isGpsEnabled(context);

        String message = " gps status " + gpsEnabled;
        h.g("TEST66", "tag");
        h.g(message, "message");
        final i workManager = i
                .b(context);
        workManager.a("CONNECTIVITY_STATUS_WORK_TAG",
                f_2.APPEND, ConnectivityStatusUpdateWorker.Companion.createWorkRequest(
                        gpsEnabled, null))
                .a();
    }
}
