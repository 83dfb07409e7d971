/*
 * Fetches one page of users from the remote API, turns the reply into a Resource, and on success
 * stores the parsed contacts locally before posting them. load posts Loading first, sorts the HTTP
 * result into Success or Error in one when block, then acts on that result in a second one.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.data.models.ContactResponse
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Page
import com.lordevel.iqnautics_android.data.models.Resource
import app.api.users.UsersClient
import app.repository.ContactCountHolder as ContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RemoteContactsLoader(
    private val repository: ContactsRepository,
    private val resource: MutableLiveData<Resource<List<Contact>?>>,
    private val page: Int,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Observers see Loading before the network call starts.
        resource.postValue(Resource.Loading())

        // Get user
        val user = repository.userDao.getUser()

        var res: Resource<Any?>

        // Call API
        val response = UsersClient.getInstance().api.getAllUsers(50, page)
        when (val body = response.body()) {
            is ApiResponse<*> -> {
                // Non-null data takes priority even when errors are also present.
                res = if (body.data != null) {
                    Resource.Success<Page<*>>(body.data as Page<*>?, body.message)
                } else if (body.errors.isNotEmpty()) {
                    Resource.Error(ErrorModel(errors = body.errors))
                } else if (body.success && body.data == null) {
                    Resource.Success<Any>(null, body.message)
                } else {
                    // Reached when data is null, errors is empty and success is false. The error
                    // body is parsed as an ApiResponse for its errors or message, falling back to
                    // the HTTP status message with code -1.
                    val errorBody = response.errorBody()
                    var tempRes: Resource<Any?> = Resource.Error(ErrorModel(-1, response.raw().message()))
                    if (errorBody != null) {
                        try {
                            val errorResponse =
                                Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                            tempRes = if (errorResponse?.errors?.isNotEmpty() == true) {
                                Resource.Error(ErrorModel(errors = errorResponse.errors))
                            } else if (errorResponse?.message?.isNotEmpty() == true) {
                                Resource.Error(ErrorModel(message = errorResponse.message))
                            } else {
                                Resource.Error(ErrorModel(-1, response.raw().message()))
                            }
                        } catch (ignore: JsonSyntaxException) {
                            // An error body that cannot be parsed keeps the real HTTP status code
                            // instead of -1.
                            tempRes = Resource.Error(ErrorModel(code = response.raw().code(), message = response.raw().message()))
                        }
                    }
                    tempRes
                }
            }
            else -> {
                // A missing body, or one that is not an ApiResponse, takes the same error-body
                // path. The difference is that a parsed body with neither errors nor a message
                // keeps the default error.
                val errorBody = response.errorBody()
                var tempRes: Resource<Any?> = Resource.Error(ErrorModel(-1, response.raw().message()))
                if (errorBody != null) {
                    try {
                        val errorResponse =
                            Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                        if (errorResponse?.errors?.isNotEmpty() == true) {
                            tempRes = Resource.Error(ErrorModel(errors = errorResponse.errors))
                        } else if (errorResponse?.message?.isNotEmpty() == true) {
                            tempRes = Resource.Error(ErrorModel(message = errorResponse.message))
                        }
                    } catch (ignore: JsonSyntaxException) {
                        tempRes = Resource.Error(ErrorModel(code = response.raw().code(), message = response.raw().message()))
                    }
                }
                res = tempRes
            }
        }

        // res can only be Error or Success here, and each leads to at most one more post.
        when (res) {
            is Resource.Error<*> -> {
                resource.postValue(Resource.Error(res.error))
            }
            is Resource.Success<*> -> {
                res as Resource.Success<Page<*>>
                val contacts = ArrayList<Contact>()

                if (res.data == null) {
                    resource.postValue(Resource.Error(DataMissingError()))
                    return
                }

                // Items that fail to convert are logged and skipped, so the posted list can be
                // shorter than the page.
                for (contactResponse in res.data!!.items as ArrayList<ContactResponse>) {
                    try {
                        contacts.add(Contact.fromResponse(contactResponse))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Save contacts to database
                repository.contactDao.insertAll(contacts)

                // Return contacts
                resource.postValue(Resource.Success(contacts))
            }
        }
    }
}
