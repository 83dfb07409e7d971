// Stand-in for the renamed kotlin.coroutines.jvm.internal.SuspendLambda: j is create, l is invokeSuspend,
// e (b0.r.b.p) is invoke; a real scope reaches j as the renamed v.a.d0_2. Each block is a b0.o.d too.
package b0.o.j.a;

import b0.o.d;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h extends SuspendLambda implements d {
    public h(int arity, d completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract d<?> j(Object value, d<?> completion);

    public abstract Object l(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        if (value instanceof CoroutineScope) {
            value = v.a.d0_2.of((CoroutineScope) value);
        }
        return (Continuation<kotlin.Unit>) j(value, d.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }
}
