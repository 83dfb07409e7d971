package app.repository

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.data.models.NotEmailError
import com.lordevel.iqnautics_android.data.models.Resource
import app.repository.ContactCountHolder as ContactsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContactForEmailLoader(
    private val repository: ContactsRepository,
    private val email: String,
    private val result: MutableLiveData<Resource<Contact?>>,
) : suspend CoroutineScope.() -> Unit {
    /** For Java callers that launch it as a coroutine block; the continuation is not used. */
    constructor(
        repository: ContactsRepository,
        email: String,
        result: MutableLiveData<Resource<Contact?>>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(repository, email, result)

    /** As a coroutine block (launched on Main: it sets the LiveData's value). */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Check is email
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // An invalid address reports an error and the contact table is never queried.
            result.value = Resource.Error(NotEmailError())
            return
        }

        val contact = repository.contactDao.loadContactByEmail(email)
        if (contact == null) {
            // An unknown address still succeeds with a contact built from the address alone, so
            // every valid address yields a contact.
            result.value = Resource.Success(data = Contact(email, null, true, null, null))
        } else {
            result.value = Resource.Success(data = contact)
        }
    }
}
