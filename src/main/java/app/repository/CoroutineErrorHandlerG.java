/*
 * Converts each uncaught coroutine exception into a Resource.Error around a CoroutineError and
 * delivers it through i on the stored y.o.d0_2.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerG extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final y.o.d0_2 liveData;

    public CoroutineErrorHandlerG(kotlin.coroutines.CoroutineContext.Key<?> key, y.o.d0_2 liveData) {
        super(key);
        this.liveData = liveData;
    }

    /**
     * Only the exception shapes the value delivered, and the context is not read beyond
     * b0.r.c.h.g. Each call sends exactly one error.
     */
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(exception, "exception");
        this.liveData.i(new Resource.Error<>(new CoroutineError(exception)));
    }
}
