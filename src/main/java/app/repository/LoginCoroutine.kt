package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.LoginRequestBody
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signs in at the backend (auth/login) and stores the user it answers with, token included. Launched
 * as a coroutine block (Java callers pass a null completion); the result is posted.
 */
class LoginCoroutine(
    private val repository: UserRepository,
    private val liveData: MutableLiveData<Resource<User?>>,
    private val request: LoginRequestBody,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(Resource.Loading())
        val response = AuthClient.getInstance().api.login(request)
        val body = response.body()
        val resource: Resource<User?> = when {
            body?.data != null -> Resource.Success(body.data, body.message)
            body != null && body.errors.isNotEmpty() -> Resource.Error(ErrorModel(errors = body.errors))
            else -> errorResource(response.errorBody()?.string(), response.code(), response.message())
        }
        if (resource is Resource.Success) {
            resource.data?.let { repository.userDao.saveUser(it) }
        }
        liveData.postValue(resource)
    }

    // errors win over the message; a body that is not JSON gives the HTTP status
    private fun errorResource(errorBody: String?, code: Int, message: String): Resource<User?> {
        if (errorBody != null) {
            try {
                val error = Gson().fromJson(errorBody, ApiResponse::class.java)
                if (error != null && error.errors.isNotEmpty()) {
                    return Resource.Error(ErrorModel(errors = error.errors))
                }
                if (error != null && error.message.isNotEmpty()) {
                    return Resource.Error(ErrorModel(message = error.message))
                }
            } catch (e: JsonSyntaxException) {
                return Resource.Error(ErrorModel(code, message))
            }
        }
        return Resource.Error(ErrorModel(-1, message))
    }
}
