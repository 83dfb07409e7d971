/*
 * Checks that the e-mail address is valid, looks it up in the local contact table, and posts the
 * result to a LiveData. The result is the stored contact, a placeholder contact, or a not-an-email
 * error.
 */
package app.repository

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.data.models.NotEmailError
import com.lordevel.iqnautics_android.data.models.Resource
import app.repository.ContactCountHolder as ContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ContactForEmailLoader(
    private val repository: ContactsRepository,
    private val email: String,
    private val result: MutableLiveData<Resource<Contact?>>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Check is email
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            result.postValue(Resource.Error(NotEmailError()))
            return
        }

        // The lookup runs only after validation, so a malformed address never reaches the DAO.
        val contact = repository.contactDao.loadContactByEmail(email)
        if (contact == null) {
            // An address that is valid but unknown still succeeds, with a contact that holds only
            // the address and has the flag set to true.
            result.postValue(Resource.Success(data = Contact(email, null, true, null, null)))
        } else {
            result.postValue(Resource.Success(data = contact))
        }
    }
}
