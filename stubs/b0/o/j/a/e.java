// Stand-in for the renamed kotlin.coroutines.jvm.internal.DebugMetadata (class, file, lines, method).
package b0.o.j.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
