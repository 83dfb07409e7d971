// Stand-in for the renamed kotlin.jvm.functions.Function2: `e` is invoke, in the erased form the app's coroutine
// blocks implement. A real coroutine scope or continuation handed in by kotlinx.coroutines reaches `e` as the
// renamed v.a.d0_2 / b0.o.d the app's code casts to.
package b0.r.b;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    Object e(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        Object first = p1 instanceof CoroutineScope ? v.a.d0_2.of((CoroutineScope) p1) : p1;
        Object second = p2 instanceof Continuation ? b0.o.d.of((Continuation<Object>) p2) : p2;
        return (R) e(first, second);
    }
}
