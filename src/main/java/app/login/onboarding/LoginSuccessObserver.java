/*
 * Runs when userData yields a non-null User and finishes the login. It writes the user's access
 * token to the private "TOKEN" preferences file under key "TOKEN" and reads it back to build
 * log-style strings. It enables the location, GPS status and network-state broadcast receivers
 * through ComponentToggle. When the host is an OnBoardingActivity, it starts MainActivity or
 * LocationRequestActivity and finishes the onboarding activity. Last, it passes null to the view
 * model's userData.i, the same value that this method's first check skips.
 */
package app.login.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordevel.iqnautics_android.background.broadcastreceivers.GPSStatusBroadcastReceiver;
import com.lordevel.iqnautics_android.background.broadcastreceivers.LocationBroadcastReceiver;
import com.lordevel.iqnautics_android.background.broadcastreceivers.NetworkStateChangeReceiver;
import com.lordevel.iqnautics_android.data.models.User;
import com.lordevel.iqnautics_android.ui.MyApplication;
import com.lordevel.iqnautics_android.ui.location.LocationRequestActivity;
import com.lordevel.iqnautics_android.ui.main.MainActivity;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

import app.location.ComponentToggle;

import y.o.e0_2;

public final class LoginSuccessObserver<T> implements e0_2 {
    public final OnBoardingFragment fragment;

    public LoginSuccessObserver(OnBoardingFragment onBoardingFragment) {
        this.fragment = onBoardingFragment;
    }

    @Override
    public void a(Object o) {
        User user = (User) o;
        if (user != null) {
            String successMessage = "Success: " + user;
            b0.r.c.h.g("--LoginScreen--", "tag");
            b0.r.c.h.g(successMessage, "message");
            // A null access token is stored as "" rather than skipped, so the key is always
            // written when preferences are available.
            String accessToken = user.getAccessToken();
            String storedToken = "";
            if (accessToken == null) {
                accessToken = "";
            }
            b0.r.c.h.g(accessToken, "token");
            // Store the access token
            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
            // If getSharedPreferences returns null, nothing is stored, but the receivers and
            // navigation below still run.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // An empty token changes only the message strings; the empty value is still
                // written below.
                if (accessToken.length() == 0) {
                    b0.r.c.h.g("http", "tag");
                    b0.r.c.h.g("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", "message");
                }
                String setTokenMessage = "setToken " + accessToken;
                b0.r.c.h.g("http", "tag");
                b0.r.c.h.g(setTokenMessage, "message");
                editor.putString("TOKEN", accessToken);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so the read-back below already sees the new value.
                editor.apply();
            }
            StringBuilder builder = new StringBuilder("Success after TokenStore.setToken ");
            // Read the stored token back
            SharedPreferences sharedPreferences1 = MyApplication.getInstance().getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
            if (sharedPreferences1 != null) {
                // The "" default, and the null guard after it, leave storedToken as "" when the
                // key or the preferences are missing.
                String string = sharedPreferences1.getString("TOKEN", "");
                if (string != null) {
                    storedToken = string;
                }
                b0.r.c.h.c(storedToken, "sharedPref.getString(TOKEN, \"\") ?: \"\"");
                String getTokenMessage = "getToken " + storedToken;
                b0.r.c.h.g("http", "tag");
                b0.r.c.h.g(getTokenMessage, "message");
            }
            String afterSetTokenMessage = builder.append(storedToken).toString();
            b0.r.c.h.g("http", "tag");
            b0.r.c.h.g(afterSetTokenMessage, "message");
            androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
            b0.r.c.h.c(requireActivity, "requireActivity()");
            // These three enable calls mirror the three disable calls in SetupViewCoroutine, which
            // use the same receiver classes.
            ComponentToggle.enableBroadcastReceiver(requireActivity, LocationBroadcastReceiver.class);
            androidx.fragment.app.FragmentActivity requireActivity2 = this.fragment.requireActivity();
            b0.r.c.h.c(requireActivity2, "requireActivity()");
            ComponentToggle.enableBroadcastReceiver(requireActivity2, GPSStatusBroadcastReceiver.class);
            androidx.fragment.app.FragmentActivity requireActivity3 = this.fragment.requireActivity();
            b0.r.c.h.c(requireActivity3, "requireActivity()");
            ComponentToggle.enableBroadcastReceiver(requireActivity3, NetworkStateChangeReceiver.class);
            androidx.fragment.app.FragmentActivity requireActivity4 = this.fragment.requireActivity();
            // Under any other host activity no screen is started or finished, but userData is
            // still reset at the end.
            OnBoardingActivity activity = requireActivity4 instanceof OnBoardingActivity ? (OnBoardingActivity) requireActivity4 : null;
            if (activity != null) {
                // Without fine location permission the user is sent to the location request screen first
                Intent intent;
                // A result of 0 from y.i.f.a.a for ACCESS_FINE_LOCATION selects MainActivity; any
                // other value selects LocationRequestActivity.
                if (y.i.f.a.a(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    b0.r.c.h.g(activity, "context");
                    intent = new Intent(activity, LocationRequestActivity.class);
                }
                activity.startActivity(intent);
                // finish() closes the onboarding activity after the next screen starts, so back
                // navigation does not return to it.
                activity.finish();
            }
            // The reset goes through viewModelOf rather than a field, so it reaches the view model
            // that OnBoardingFragment.Companion returns for this fragment.
            OnBoardingFragment.Companion.viewModelOf(this.fragment).userData.i(null);
        }
    }
}
