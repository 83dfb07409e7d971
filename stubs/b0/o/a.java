// Stand-in for the renamed kotlin.coroutines.AbstractCoroutineContextElement.
package b0.o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class a extends AbstractCoroutineContextElement {
    public a(CoroutineContext.Key<?> key) {
        super(key);
    }
}
