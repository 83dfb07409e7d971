/*
 * Catches coroutine failures through the CoroutineExceptionHandler context key and publishes each
 * as a Resource.Error carrying a CoroutineError on the LiveData given to the constructor.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.CoroutineError
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler3(private val liveData: MutableLiveData<Resource<Any>>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    /**
     * The context argument is not read; only the exception is wrapped and posted.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        liveData.postValue(
            Resource.Error(
                CoroutineError(
                    exception
                )
            )
        )
    }
}
