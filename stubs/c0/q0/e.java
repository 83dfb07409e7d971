// Stand-in for the renamed okhttp3.internal.Util: c is checkDuration (milliseconds as int).
package c0.q0;

import java.util.concurrent.TimeUnit;

public final class e {
    private e() {
    }

    public static int c(String name, long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration(name, duration, unit);
    }
}
