/*
 * Static helpers that switch a component of this app on or off through PackageManager, plus a
 * fixed delay value. Both toggles build a ComponentName from the given context and class. Both
 * pass DONT_KILL_APP, so the change does not kill the app process.
 */
package app.location;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import b0.r.c.h;

public final class ComponentToggle {

    /**
     * Evaluates to 5000 when the class is initialised; the multiplication by 1 leaves it
     * unchanged.
     */
    public static long delayMillis = getDelayMillis() * 1;

    public static final long getDelayMillis() {
        return 5000L;
    }

    /**
     * Accepts any Context, whereas enableBroadcastReceiver requires an Activity.
     */
    public static final void disableBroadcastReceiver(
        Context context,
        Class<?> cls
    ) {
        h.g(context, "$this$disableBroadcastReceiver");
        h.g(cls, "className");
        ComponentName componentName = new ComponentName(context, cls);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        );
    }

    public static final void enableBroadcastReceiver(
        Activity activity,
        Class<?> cls
    ) {
        h.g(activity, "$this$enableBroadcastReceiver");
        h.g(cls, "className");

        ComponentName componentName = new ComponentName(activity, cls);
        PackageManager packageManager = activity.getPackageManager();
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        );
    }

}
