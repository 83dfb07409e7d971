// Stand-in for the renamed androidx.core.app.ActivityCompat: q is requestPermissions.
package y.i.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a {
    private a() {
    }

    public static void q(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
