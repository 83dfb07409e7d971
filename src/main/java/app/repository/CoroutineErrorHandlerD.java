/*
 * Reports uncaught coroutine failures by wrapping each exception in a CoroutineError inside a
 * Resource.Error and passing it to the stored y.o.d0_2 through i.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerD extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final y.o.d0_2 liveData;

    /**
     * Coroutines look up their exception handler by key, so this one is used only when key is
     * CoroutineExceptionHandler.Key.
     */
    public CoroutineErrorHandlerD(kotlin.coroutines.CoroutineContext.Key<?> key, y.o.d0_2 liveData) {
        super(key);
        this.liveData = liveData;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(exception, "exception");
        this.liveData.i(new Resource.Error<>(new CoroutineError(exception)));
    }
}
