// Stand-in for the renamed permissions.dispatcher.PermissionUtils: a is hasSelfPermissions.
package e0.a;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class a {
    private a() {
    }

    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }
}
