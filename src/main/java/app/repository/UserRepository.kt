/*
 * Gives view models the user in two forms: the cached row from Room as LiveData, and network calls
 * for the profile and logout that report progress through LiveData. getProfile and logout each
 * launch on Dispatchers.IO in the caller's scope, post Loading, turn the Retrofit response into a
 * Resource, and post the result. The Resource comes from the body, then the error body, then a
 * code -1 fallback. An exception handler on each launch turns thrown failures into a
 * CoroutineError resource. A fetched profile is passed to the DAO, and any change to the users
 * table reaches getCachedUser observers through Room's invalidation tracker.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.CoroutineError
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.User
import app.api.auth.AuthClient
import app.api.users.UsersClient
import app.data.dao.DisplayConfigDao
import app.data.dao.UserDao
import app.data.dao.UserDaoImpl
import app.data.dao.UserLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserRepository(
    val userDao: UserDao,
    val displayConfigDao: DisplayConfigDao,
) {
    fun getCachedUser(): LiveData<User?> {
        val dao = userDao as UserDaoImpl
        val query = y.v.l.j("SELECT * FROM users LIMIT 1", 0)
        // Room re-runs the loader whenever the users table is invalidated and emits the new
        // result; false means the query is not wrapped in a transaction.
        return dao.db.invalidationTracker.createLiveData(arrayOf("users"), false, UserLoader(dao, query))
    }

    fun getProfile(scope: CoroutineScope): LiveData<Resource<User?>> {
        val resultData = MutableLiveData<Resource<User?>>()
        // Exceptions thrown inside the launched block, such as a failed network call, are posted
        // as an Error wrapping the throwable instead of leaving the LiveData stuck at Loading.
        val handler = CoroutineExceptionHandler { _, throwable ->
            resultData.postValue(Resource.Error(error = CoroutineError(throwable)))
        }
        scope.launch(Dispatchers.IO + handler) {
            resultData.postValue(Resource.Loading())
            val response = UsersClient.getInstance().api.getProfile()
            // Each stage yields null to hand over to the next: a decodable body first, then the
            // error body, then a generic error.
            val resource = response.body()?.let { body ->
                when {
                    User::class == Empty::class -> @Suppress("CAST_NEVER_SUCCEEDS")
                        Resource.Success(Empty(body.message) as User)
                    // Checked before the errors case, so a body with both data and errors becomes
                    // a Success.
                    body.data != null -> Resource.Success(data = body.data, message = body.message)
                    body.errors.isNotEmpty() -> Resource.Error(error = ErrorModel(errors = body.errors))
                    // A success without data is a Success holding null, which the caching step
                    // below skips.
                    body.success && body.data == null -> Resource.Success(data = null, message = body.message)
                    else -> null
                }
            } ?: response.errorBody()?.let { errorBody ->
                try {
                    val parsed = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                    when {
                        // A null parse result, as from an empty error body, fails both checks and
                        // ends in the code -1 error below.
                        parsed?.errors?.isNotEmpty() == true -> Resource.Error(error = ErrorModel(errors = parsed.errors))
                        parsed?.message?.isNotEmpty() == true -> Resource.Error(error = ErrorModel(error = parsed.message))
                        else -> null
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed error JSON falls back to the HTTP status code and message of the
                    // raw response.
                    Resource.Error(error = ErrorModel(code = response.raw().code, error = response.raw().message))
                }
            } ?: Resource.Error(error = ErrorModel(code = -1, error = response.raw().message))
            // Only a non-null user is stored, and the write blocks the IO thread, so observers of
            // the result see it after the database call returns.
            if (resource is Resource.Success && resource.data != null) {
                userDao.updateUserIfExistsBlocking(resource.data!!)
            }
            resultData.postValue(resource)
        }
        return resultData
    }

    fun logout(scope: CoroutineScope): LiveData<Resource<Empty>> {
        val resultData = MutableLiveData<Resource<Empty>>()
        val handler = CoroutineExceptionHandler { _, throwable ->
            resultData.postValue(Resource.Error(error = CoroutineError(throwable)))
        }
        scope.launch(Dispatchers.IO + handler) {
            resultData.postValue(Resource.Loading())
            val response = AuthClient.getInstance().api.logout()
            val resource = response.body()?.let { body ->
                when {
                    // A successful body without errors is reported as a Success with only its
                    // message. Logout does not touch the cached user.
                    body.success && body.errors.isEmpty() -> Resource.Success(Empty(body.message))
                    body.data != null -> Resource.Success(data = body.data, message = body.message)
                    body.errors.isNotEmpty() -> Resource.Error(error = ErrorModel(errors = body.errors))
                    // Logout never caches anything, so every Success, with or without data, is
                    // only posted.
                    body.success && body.data == null -> Resource.Success(data = null, message = body.message)
                    else -> null
                }
            } ?: response.errorBody()?.let { errorBody ->
                try {
                    val parsed = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                    when {
                        parsed?.errors?.isNotEmpty() == true -> Resource.Error(error = ErrorModel(errors = parsed.errors))
                        parsed?.message?.isNotEmpty() == true -> Resource.Error(error = ErrorModel(error = parsed.message))
                        else -> null
                    }
                } catch (e: JsonSyntaxException) {
                    Resource.Error(error = ErrorModel(code = response.raw().code, error = response.raw().message))
                }
            } ?: Resource.Error(error = ErrorModel(code = -1, error = response.raw().message))
            // The branches produce Resources of differing element types, so the result is cast to
            // Resource<Empty> before posting.
            @Suppress("UNCHECKED_CAST")
            resultData.postValue(resource as Resource<Empty>)
        }
        return resultData
    }

    // The names the view models call these by

    fun getUser(): LiveData<User?> = getCachedUser()

    // The user as the server has it now (also stored)
    fun getUser(scope: CoroutineScope): LiveData<Resource<User?>> = getProfile(scope)

    // Refreshes the stored user from the server
    fun start(scope: CoroutineScope) {
        // The returned LiveData is discarded; the call is made for its side effect of storing the
        // fetched profile, which getUser() observers see whenever the write changes the users
        // table.
        getProfile(scope)
    }
}
