/*
 * Sends each uncaught coroutine exception to the stored y.o.b0_2 through i, as a Resource.Error
 * holding a CoroutineError.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerM extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final y.o.b0_2 liveData;

    /**
     * The coroutine machinery finds the handler by key, so this one acts only when given
     * CoroutineExceptionHandler.Key.
     */
    public CoroutineErrorHandlerM(kotlin.coroutines.CoroutineContext.Key<?> key, y.o.b0_2 liveData) {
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
