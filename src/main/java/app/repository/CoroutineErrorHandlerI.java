/*
 * Wraps each uncaught coroutine exception as a Resource.Error holding a CoroutineError and sends
 * it to the stored y.o.d0_2 through i.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerI extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final y.o.d0_2 liveData;

    /**
     * Coroutines find their exception handler by key, so this one is used only when it is given
     * CoroutineExceptionHandler.Key.
     */
    public CoroutineErrorHandlerI(kotlin.coroutines.CoroutineContext.Key<?> key, y.o.d0_2 liveData) {
        super(key);
        this.liveData = liveData;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(exception, "exception");
        y.o.d0_2 target = this.liveData;
        Resource error = new Resource.Error<>(new CoroutineError(exception));
        target.i(error);
    }
}
