// Stand-in for the renamed androidx.room.util.StringUtil: a is appendPlaceholders.
package y.v.t;

import androidx.room.util.StringUtil;

public final class c {
    private c() {
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
