// Stand-in for the renamed kotlin.coroutines.Continuation.
package b0.o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {
    /** getContext */
    default CoroutineContext c() {
        return getContext();
    }

    /** A d that hands on to a real continuation. */
    static <T> d<T> of(Continuation<T> continuation) {
        if (continuation instanceof d) {
            return (d<T>) continuation;
        }
        return new d<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
