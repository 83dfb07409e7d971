// Stand-in for the renamed kotlin.jvm.internal.Intrinsics: the null checks the Kotlin compiler emits.
package b0.r.c;

import kotlin.jvm.internal.Intrinsics;

public final class h {
    private h() {
    }

    /** checkNotNullParameter */
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwNpe */
    public static void l() {
        // Throws a plain NullPointerException here, whereas Kotlin's Intrinsics.throwNpe throws a
        // KotlinNullPointerException.
        throw new NullPointerException();
    }

    /** throwUninitializedPropertyAccessException */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
