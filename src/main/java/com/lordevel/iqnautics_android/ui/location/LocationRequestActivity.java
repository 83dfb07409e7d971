/*
 * Location permission screen: its button asks for fine and background location under request code
 * 101. When the first result comes back granted, it opens MainActivity with this activity's intent
 * data and finishes. The button is looked up once through viewCache, a map from view id to view.
 */
package com.lordevel.iqnautics_android.ui.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ids.ResourceIds;

import b0.r.c.h;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class LocationRequestActivity extends AppCompatActivity {
    public HashMap viewCache;

    @SuppressLint({"InlinedApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_request);
        int activity_location_request_button = ResourceIds.activity_location_request_button;
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(activity_location_request_button);
        if (view == null) {
            view = this.findViewById(activity_location_request_button);
            viewCache.put(activity_location_request_button, view);
        }
        ((Button) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Request code 101 must match the check in onRequestPermissionsResult, or the
                // answer is ignored.
                y.i.e.a.q(LocationRequestActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, 101);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        h.g(permissions, "permissions");
        h.g(grantResults, "grantResults");
        if (requestCode == 101) {
            // An empty grantResults array means the request was interrupted, so nothing is decided
            // and the user can press the button again.
            if (grantResults.length == 0 ? true : false) {
                return;
            }
            // Results follow the order of the request, so only fine location decides here; a
            // denied background location still lets the user through.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, MainActivity.class);
                Intent it = this.getIntent();
                h.c(it, "this@LocationRequestActivity.intent");
                intent.setData(it.getData());
                startActivity(intent);
                finish();
            }
        }
    }
}
