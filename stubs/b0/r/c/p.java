// Stand-in for the renamed kotlin.jvm.internal.Reflection.
package b0.r.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p {
    private p() {
    }

    /** getOrCreateKotlinClass */
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
