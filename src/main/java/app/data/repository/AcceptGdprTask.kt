package app.data.repository

import androidx.lifecycle.MutableLiveData
import app.repository.UserRepository
import app.repository.acceptGDPR
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Launch block of the terms consent's Continue: accepts the terms on the server (UserRepository.acceptGDPR);
 * the result goes into the live data on the main thread.
 */
class AcceptGdprTask(
    private val repository: UserRepository,
    private val liveData: MutableLiveData<Resource<Any?>>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { repository.acceptGDPR(liveData) }
}
