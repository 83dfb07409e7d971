// Stand-in for the renamed kotlin.coroutines.Continuation. It declares Continuation's members without extending
// it, so the app's coroutine blocks (b0.o.j.a.h, real SuspendLambdas) can be one; `of` wraps a real continuation
// as an object that is both.
package b0.o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);

    /** c is getContext. */
    default CoroutineContext c() {
        return getContext();
    }

    @SuppressWarnings("unchecked")
    static <T> d<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d) {
            return (d<T>) continuation;
        }
        return new Of<>(continuation);
    }

    final class Of<T> implements d<T>, Continuation<T> {
        private final Continuation<T> continuation;

        Of(Continuation<T> continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
