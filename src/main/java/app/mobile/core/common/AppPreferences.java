package app.mobile.core.common;

import android.content.SharedPreferences;

/**
 * The app's preferences ("iqn_prefs"), set once by MyApplication.onCreate.
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    private AppPreferences() {
    }
}
