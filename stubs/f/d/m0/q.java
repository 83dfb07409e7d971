// Stand-in for the renamed com.facebook.login.LoginLogger: b(authId) = newAuthorizationLoggingBundle, a = the app
// events logger, c = the installed Facebook app's version (none here).
package f.d.m0;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

public class q {
    public final InternalAppEventsLogger a;
    public final String c;

    public q(Context context, String applicationId) {
        this.a = new InternalAppEventsLogger(context, applicationId);
        this.c = null;
    }

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }
}
