package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthClient
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.LoginRequestBody
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signs in with the social account's request body: the user the server returns, with its access token, is
 * stored in the users table and posted as Success.
 */
class LoginCoroutine(
    private val repository: UserRepository,
    private val liveData: MutableLiveData<Resource<User>>,
    private val request: LoginRequestBody,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(Resource.Loading())
        val response = AuthClient.getInstance().api.login(request)
        val body = response.body()
        val resource: Resource<User> = when {
            body == null -> Resource.fromResponse(response)
            body.data != null -> {
                repository.userDao.saveUser(body.data!!)
                Resource.Success(body.data!!, body.message)
            }
            else -> Resource.Error(ErrorModel(message = body.message, errors = body.errors))
        }
        liveData.postValue(resource)
    }
}
