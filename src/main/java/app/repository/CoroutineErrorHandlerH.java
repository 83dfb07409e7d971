/*
 * Converts each uncaught coroutine exception into a Resource.Error around a CoroutineError and
 * delivers it through i on the stored y.o.d0_2.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerH extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final y.o.d0_2 liveData;

    public CoroutineErrorHandlerH(kotlin.coroutines.CoroutineContext.Key<?> key, y.o.d0_2 liveData) {
        super(key);
        this.liveData = liveData;
    }

    /**
     * The error value is built first and then sent to target, so one call gives one delivery. The
     * context is read only by b0.r.c.h.g.
     */
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(exception, "exception");
        y.o.d0_2 target = this.liveData;
        Resource error = new Resource.Error<>(new CoroutineError(exception));
        target.i(error);
    }
}
