package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TripByIdLoader(
    private val repository: TripRepository,
    private val tripWithMembers: TripWithMembers?,
    private val result: MutableLiveData<Trip?>,
) : suspend CoroutineScope.() -> Unit {
    /** For Java callers that launch it as a coroutine block; the continuation is not used. */
    constructor(
        repository: TripRepository,
        tripWithMembers: TripWithMembers?,
        result: MutableLiveData<Trip?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(repository, tripWithMembers, result)

    /** As a coroutine block (launched on Main: it sets the LiveData's value). */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val user = repository.userDao.getUser()
        // Without a stored user nothing is posted; a null trip is posted as null.
        if (user != null) {
            val trip = tripWithMembers?.toTrip()?.apply {
                // Strips the current user from accepted members before the trip is published.
                acceptedMembers = acceptedMembersWithoutMyself(user.id)
            }

            result.value = trip
        }
    }
}
