// Stand-in for work-runtime-ktx's CoroutineWorker (not served for work-runtime 2.3.4): runs the suspending doWork on Dispatchers.Default.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CoroutineWorker(
    appContext: Context,
    params: WorkerParameters
) : ListenableWorker(appContext, params) {

    private val job = Job()
    private val future: SettableFuture<Result> = SettableFuture.create()

    init {
        future.addListener(Runnable { if (future.isCancelled) job.cancel() }, taskExecutor.backgroundExecutor)
    }

    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        // The dispatcher is fixed to Dispatchers.Default here, whereas the library's
        // CoroutineWorker takes it from an overridable coroutineContext property.
        CoroutineScope(Dispatchers.Default + job).launch {
            try {
                future.set(doWork())
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return future
    }

    final override fun onStopped() {
        super.onStopped()
        future.cancel(false)
    }
}
