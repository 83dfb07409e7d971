// Stand-in for the R8-merged holder of library functions of the app's shrunk build (kotlin stdlib and
// kotlinx.coroutines hand-ons; the app's own helpers merged into it are added by the areas that use them).
package f.e.d.d0;

import java.util.Collections;
import java.util.List;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a {
    private a() {
    }

    /** BuildersKt.launch$default: mask bit 1 drops the context, bit 2 the start. */
    public static Job s0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** ResultKt.throwOnFailure */
    public static void g1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** LazyKt.lazy */
    public static <T> b0.d<T> t0(Function0<? extends T> initializer) {
        return b0.d.of(LazyKt.lazy(initializer));
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> u0(T element) {
        return Collections.singletonList(element);
    }

    /** The Authorization header value for an access token. */
    public static String k(String token) {
        return "Bearer " + token;
    }
}
