/*
 * Handles location-update broadcasts. When the intent carries the PROCESS_UPDATES action and a
 * LocationResult, it takes the last location and drops it if it is older than ten minutes.
 * Otherwise it builds two one-time requests tagged IQN_UPDATE_LOCATION_WORK_TAG, both with
 * constraints whose c field is NOT_REQUIRED. The ComposeMyLocationWorker request carries latitude,
 * longitude and speed, and is passed with that tag as its name and f_2.KEEP. The
 * UpdateLocationWorker request has no input and is chained onto the continuation returned for the
 * first request.
 */
package com.lordevel.iqnautics_android.background.broadcastreceivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import b0.r.c.h;

import com.google.android.gms.location.LocationResult;
import com.lordevel.iqnautics_android.background.workers.ComposeMyLocationWorker;
import com.lordevel.iqnautics_android.background.workers.UpdateLocationWorker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import y.e0.c;
import y.e0.e;
import y.e0.f_2;
import y.e0.i;
import y.e0.j;
import y.e0.m;
import y.e0.p;

public final class LocationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Returns the same action string that onReceive compares against. Whatever sends updates here
     * must use this exact value, or every intent is ignored.
     */
    public static final String getProcessUpdatesAction() {
        return "com.google.android.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A local copy of NOT_REQUIRED, shared by both constraint builders below.
        i NOT_REQUIRED = i.NOT_REQUIRED;
        h.g(context, "context");

        if (intent != null) {
            final String action = intent.getAction();
            // A null intent or any other action falls through, and nothing is queued.
            if (h.b("com.google.android.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES",
                    action)) {
                // When the intent holds no LocationResult this is null, and the receiver does
                // nothing.
                LocationResult result = LocationResult.extractResult(intent);

                if (result != null) {
                    final Location location = result.getLastLocation();
                    h.c(location, "location");

                    // Check most recent location isn't too old (received in last 10 minutes)
                    if (location.getTime() / 1000 + 10 * 60 < System.currentTimeMillis() / 1000)
                        return;

                    // Reaching here means the fix is at most 600 whole seconds old. With a fix at
                    // 1000 s and now at 1600 s, 1600 < 1600 is false and the fix is kept; at 1601
                    // s it is dropped.
                    Date D = new Date(location.getTime());
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat df2 = new SimpleDateFormat("dd MM yyyy hh:mm", Locale.getDefault());
                    String dateText = df2.format(D);
                    String message = "locationReceived " + location.getLatitude() + ' ' + location.getLongitude() + " date=" + dateText;
                    h.g("LocationBroadcastReceiver", "tag");
                    h.g(message, "message");

                    c.a constraintsBuilder = new c.a();
                    constraintsBuilder.c = NOT_REQUIRED;
                    c constraints = new c(constraintsBuilder);
                    h.c(constraints, "Constraints.Builder()\n  \u2026                 .build()");
                    // Tagging this request with the same string later used as the unique work name
                    // ties the two together.
                    p.a composeBuilder = new j.a(ComposeMyLocationWorker.class);
                    composeBuilder.d.add("IQN_UPDATE_LOCATION_WORK_TAG");
                    composeBuilder.c.j = constraints;
                    // All three values are stored as doubles, so speed is widened from float. The
                    // keys are the names the input is stored under.
                    Map<String, Object> inputValues = new HashMap<>();
                    inputValues.put("LATITUDE_KEY", location.getLatitude());
                    inputValues.put("LONGITUDE_KEY", location.getLongitude());
                    inputValues.put("SPEED_KEY", (double) location.getSpeed());
                    e inputData = new e(inputValues);
                    e.j(inputData);
                    composeBuilder.c.e_3 = inputData;
                    p composeRequest = composeBuilder.b();
                    h.c(composeRequest, "OneTimeWorkRequestBuilde\u2026                 .build()");
                    j work = (j) composeRequest;
                    // The returned continuation is kept so the update request can be chained after
                    // this one.
                    m continuation = y.e0.r.i.b(context).a("IQN_UPDATE_LOCATION_WORK_TAG", f_2.KEEP, work);

                    c.a updateConstraintsBuilder = new c.a();
                    updateConstraintsBuilder.c = NOT_REQUIRED;
                    c updateConstraints = new c(updateConstraintsBuilder);
                    h.c(updateConstraints, "Constraints.Builder()\n  \u2026\n                .build()");
                    // Same tag as the compose request; no input data is attached to this request.
                    p.a updateBuilder = new j.a(UpdateLocationWorker.class);
                    updateBuilder.d.add("IQN_UPDATE_LOCATION_WORK_TAG");
                    updateBuilder.c.j = updateConstraints;
                    p updateRequest = updateBuilder.b();
                    h.c(updateRequest, "OneTimeWorkRequestBuilde\u2026\n                .build()");
                    // The update request is appended to the continuation, and a() is called on the
                    // result.
                    continuation.b((j) updateRequest).a();
                }
            }
        }
    }
}
