// Stand-in for two renamed Facebook statics merged under one name: w(userId, width, height) =
// ImageRequest.getProfilePictureUri (under the base standin.signin.SignInSettings.pictureBaseUrl names),
// a(context) = LoginManager.LoginLoggerHolder.getLogger.
package y.z;

import android.content.Context;
import android.net.Uri;

import f.d.m0.q;
import standin.signin.SignInSettings;

public final class s {
    private static q loginLogger;

    private s() {
    }

    /**
     * Unlike the Facebook SDK, which rejects a null or empty userId, this stub appends whatever
     * userId it is given without checking.
     */
    public static Uri w(String userId, int width, int height) {
        Uri.Builder builder = Uri.parse(SignInSettings.pictureBaseUrl).buildUpon()
                .appendPath(userId)
                .appendPath("picture");
        if (height != 0) {
            builder.appendQueryParameter("height", String.valueOf(height));
        }
        if (width != 0) {
            builder.appendQueryParameter("width", String.valueOf(width));
        }
        return builder.appendQueryParameter("migration_overrides", "{october_2012:true}").build();
    }

    public static synchronized q a(Context context) {
        if (context == null) {
            context = f.d.n.a();
        }
        if (loginLogger == null) {
            loginLogger = new q(context, f.d.n.b());
        }
        return loginLogger;
    }
}
