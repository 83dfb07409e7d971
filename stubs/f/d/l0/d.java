// Stand-in for the renamed com.facebook.internal.CallbackManagerImpl: a = the callbacks by request code, static b =
// the static callbacks, static a(code, callback) = registerStaticCallback; Callback.a = onActivityResult.
// The renamed code names both the static callbacks map and RequestCodeOffset `b` (`b.Login.a()` = toRequestCode);
// Kotlin reads an imported `b` as the field, so the map's type also carries RequestCodeOffset's Login.
package f.d.l0;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import f.d.f_2;

public final class d implements f_2 {
    public interface Callback {
        boolean a(int resultCode, Intent data);
    }

    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int a() {
            return f.d.n.CALLBACK_REQUEST_CODE_OFFSET + offset;
        }
    }

    public static final class StaticCallbacks extends HashMap<Integer, Callback> {
        public final RequestCodeOffset Login = RequestCodeOffset.Login;
    }

    public static final StaticCallbacks b = new StaticCallbacks();

    public final Map<Integer, Callback> a = new HashMap<>();

    public static synchronized void a(int requestCode, Callback callback) {
        x_2.c(callback, "callback");
        if (!b.containsKey(requestCode)) {
            b.put(requestCode, callback);
        }
    }
}
