// Stand-in for the renamed kotlinx.coroutines.CoroutineScope.
package v.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface d0_2 extends CoroutineScope {
    /** A d0_2 over the context of a real scope. */
    static d0_2 of(CoroutineScope scope) {
        if (scope instanceof d0_2) {
            return (d0_2) scope;
        }
        return new d0_2() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}
