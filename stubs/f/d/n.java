// Stand-in for the renamed com.facebook.FacebookSdk (Facebook Login, an outside sign-in service): the application
// context (the running application's, as the real SDK initialises itself when the app starts), the app id, and the
// debug settings the login code writes. i = isDebugEnabled, a_4 = loggingBehaviors,
// a() = getApplicationContext, b() = getApplicationId, c() = getAutoLogAppEventsEnabled.
package f.d;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashSet;

public final class n {
    public static volatile boolean i;
    public static final HashSet<z_2> a_4 = new HashSet<>();

    /** Start of the request codes the SDK's activities are started with (CallbackManagerImpl.RequestCodeOffset). */
    public static final int CALLBACK_REQUEST_CODE_OFFSET = 0xface;
    private static final String APPLICATION_ID = "stand-in-facebook-app";

    private n() {
    }

    public static Context a() {
        return ActivityThread.currentApplication();
    }

    public static String b() {
        return APPLICATION_ID;
    }

    public static boolean c() {
        return true;
    }
}
