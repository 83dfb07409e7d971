// Stand-in for the renamed com.facebook.login.LoginManager: a() = getInstance, b(permission) = isPublishPermission,
// a_4 = loginBehavior, b_4 = defaultAudience, d = authType, c(...) = logCompleteLogin. The login code starts the
// stand-in FacebookActivity itself; its result comes back through onActivityResult (via f.d.m0.r / f.d.m0.t).
package f.d.m0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.FacebookActivity;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import f.d.a;
import f.d.h;
import f.d.j;

public class u {
    private static final List<String> OTHER_PUBLISH_PERMISSIONS = Arrays.asList("ads_management", "create_event", "rsvp_event");
    private static volatile u instance;

    public LoginBehavior a_4 = LoginBehavior.NATIVE_WITH_FALLBACK;
    public DefaultAudience b_4 = DefaultAudience.FRIENDS;
    public String d = "rerequest";

    u() {
    }

    public static u a() {
        if (instance == null) {
            synchronized (u.class) {
                if (instance == null) {
                    instance = new u();
                }
            }
        }
        return instance;
    }

    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

    public void c(Context context, o.e.b result, Map<String, String> loggingExtras, Exception exception,
                  boolean wasLoginActivityTried, o.d request) {
        // This only writes a log line and ignores the context, extras, login-tried flag and
        // request, whereas the real LoginManager records the completed login as an app event.
        Log.i("LoginManager", "Login " + result + (exception != null ? ": " + exception.getMessage() : ""));
    }

    /** The login activity's result: RESULT_OK with a token signs in (callback onSuccess), RESULT_CANCELED cancels. */
    boolean onActivityResult(int resultCode, Intent data, h callback) {
        a token = null;
        j error = null;
        boolean cancelled = false;
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(FacebookActivity.EXTRA_ACCESS_TOKEN)) {
            token = new a(data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN), data.getStringExtra(FacebookActivity.EXTRA_USER_ID));
            a.setCurrentAccessToken(token);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelled = true;
        } else {
            error = new j("Unexpected call to LoginManager.onActivityResult");
        }
        if (callback != null) {
            if (cancelled) {
                callback.a();
            } else if (error != null) {
                callback.b(error);
            } else {
                callback.onSuccess(new w(token));
            }
        }
        return true;
    }
}
