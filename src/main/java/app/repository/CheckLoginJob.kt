/*
 * Checks the signed-in user's authentication with the server and reports progress and outcome
 * through a LiveData. It posts Loading, copies the stored shared-preference token into the local
 * user when needed, calls the auth check endpoint, turns the HTTP response into a Resource, saves
 * any returned User locally, and then posts that Resource. Each database write runs in a launched
 * child coroutine that is joined before continuing, so the token write finishes before the network
 * call and the user save finishes before the final post.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.ui.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import f0.g0 as Response

class CheckLoginJob(
    private val repository: UserRepository,
    private val statusLiveData: MutableLiveData<Resource<*>>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    suspend fun invokeSuspend(scope: CoroutineScope) {

        // Posted: the job runs on a background dispatcher.
        statusLiveData.postValue(Resource.Loading<Any>())
        val user = repository.userDao.getUser() //user from local storage
        if(user!=null) {
            // skipped only for a user without an id that already has a token
            if(user.id.isNotEmpty() || user.accessToken.isNullOrEmpty()) {
                //read with shared_preferences method and transfer to user table
                val sp = MyApplication.getInstance().getSharedPreferences("TOKEN", Context.MODE_PRIVATE)
                // Stays empty when the preferences or the key are missing, so the local user's
                // token is then set to an empty string.
                var token = ""
                if (sp != null) {
                    token = sp.getString("TOKEN", "") ?: ""
                }
                user.accessToken = token //put token here for local user table
                scope.launch {
                    //save the user with the token
                    repository.userDao.saveUser(user)
                }.join()
            }
        }

        // Maps a response in this order: body data gives Success, body errors give Error, and a
        // successful body without data gives Success(null); otherwise the error body is parsed,
        // falling back to the raw HTTP code and message.
        fun resourceFrom(response: Response<out ApiResponse<*>>):Resource<Any?> {
            val result = response.body()
            if (result != null) {

            if (User::class == Empty::class) {
                    @Suppress("UNCHECKED_CAST")
                    return Resource.Success(Empty(result.message) as User)
            }
                val data = result.data
                if(data!=null) {

                    return Resource.Success(data, message = result.message)
                } else {
                    if (result.errors.isNotEmpty()) {
                        return Resource.Error(ErrorModel(errors = result.errors))
                    } else if (result.success && result.data == null) {
                        return Resource.Success(null, result.message)
                    }
                }
            }

            // Reached when the body is null, or when it carried no data, no errors and no success
            // flag.
            val errorBody = response.errorBody()
            if(errorBody!=null) {
                try {
                    val result = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                        ?: return Resource.Error(
                            ErrorModel(
                                code = response.raw().code,
                                message = response.raw().message))
                    if (result.errors.isNotEmpty()) {
                        return Resource.Error(ErrorModel(errors = result.errors))
                    } else if(result.message.isNotEmpty()) {
                        return Resource.Error(ErrorModel(message = result.message))
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed error JSON falls back to the raw HTTP status code and message.
                    return Resource.Error(
                        ErrorModel(
                            code = response.raw().code,
                            message = response.raw().message))
                }
            }

            // Used when nothing above returned, for example an error body with no errors and an
            // empty message.
            return Resource.Error(ErrorModel(code = -1, message = response.raw().message))
        }

        val response = AuthClient.getInstance().api.checkAuth()
        val resource = resourceFrom(response)

        // Only a Success carrying a non-null User is saved; Error and Success(null) leave the
        // local user untouched.
        scope.launch {
            if(resource is Resource.Success<*>) {
                val responseResult = resource.data as User?
                if(responseResult!=null) {
                    repository.userDao.saveUser(responseResult) // the token here is from back end
                }
            }

        }.join()
        // Posted after the join, so observers see the result only once the returned user is
        // stored.
        statusLiveData.postValue(resource)
    }
}
