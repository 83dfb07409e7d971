/*
 * Deletes the user's account through the users API and, when the outcome is a Success, deletes the
 * cached user in the Room database. The response becomes a Resource in three stages: the parsed
 * body if present, otherwise the error body parsed with Gson, otherwise an error with code -1. The
 * caller's LiveData receives Loading first and the final Resource last, through postValue, so this
 * can run off the main thread. DeleteProfileCoroutine wraps the same body as a suspend function
 * type so it can be passed where a coroutine block is expected.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import androidx.room.CoroutinesRoom
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import app.api.users.UsersClient
import app.data.dao.UserDaoImpl
import app.data.dao.UserDeleteCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Body of the deleteProfile coroutine: calls the API and clears the cached user on success.
 */
internal suspend fun deleteProfileCoroutine(
    repository: UserRepository,
    resultData: MutableLiveData<Resource<Empty>>
) {
    resultData.postValue(Resource.Loading())
    val response = UsersClient.getInstance().api.deleteUser()
    val resource: Resource<Empty> = response.body()?.let { body ->
        when {
            // A successful body without errors becomes a Success carrying only its message.
            body.success && body.errors.isEmpty() -> Resource.Success(Empty(body.message))
            // Cases are tried in order, so a body carrying data is a Success here even if success
            // is false or errors is non-empty.
            body.data != null -> Resource.Success(data = body.data, message = body.message)
            body.errors.isNotEmpty() -> Resource.Error(error = ErrorModel(errors = body.errors))
            body.success && body.data == null -> Resource.Success(data = null, message = body.message)
            else -> null
        }
    } ?: response.errorBody()?.let { errorBody ->
        try {
            // string() consumes the error body stream; malformed JSON goes to the catch below, and
            // Gson returns null for empty input, which the first branch handles.
            val parsed = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
            when {
                parsed == null -> Resource.Error(error = ErrorModel(code = response.raw().code, error = response.raw().message))
                parsed.errors.isNotEmpty() -> Resource.Error(error = ErrorModel(errors = parsed.errors))
                parsed.message.isNotEmpty() -> Resource.Error(error = ErrorModel(error = parsed.message))
                else -> null
            }
        } catch (e: JsonSyntaxException) {
            Resource.Error(error = ErrorModel(code = response.raw().code, error = response.raw().message))
        }
    } ?: Resource.Error(error = ErrorModel(code = -1, error = response.raw().message))
    if (resource is Resource.Success) {
        // Clear the cached user after a successful delete
        val dao = repository.userDao as UserDaoImpl
        // Runs UserDeleteCallable in a Room transaction (the true argument) and suspends until it
        // finishes, so the Success is posted only after the cache is cleared.
        CoroutinesRoom.execute(dao.db, true, UserDeleteCallable(dao))
    }
    resultData.postValue(resource)
}

/**
 * deleteProfileCoroutine launched as a coroutine block (Java callers pass a null completion).
 */
class DeleteProfileCoroutine(
    private val repository: UserRepository,
    private val resultData: MutableLiveData<Resource<Empty>>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoking suspends through the whole delete flow.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteProfileCoroutine(repository, resultData)
}
