// Stand-in for the renamed kotlin.text.StringsKt: b is contains$default.
package b0.w;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    /** contains$default: mask bit 2 drops ignoreCase. */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** trim(CharSequence) */
    public static CharSequence v(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split$default(delimiters): mask bit 2 drops ignoreCase, bit 4 the limit. */
    public static java.util.List<String> q(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
