/*
 * Posts the given trip-with-members as a Trip, without the signed-in user among its accepted
 * members, but only once a user is stored locally. invoke lets it be launched as a coroutine
 * block.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers
import app.repository.TripRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TripByIdLoader(
    private val repository: TripRepository,
    private val tripWithMembers: TripWithMembers?,
    private val result: MutableLiveData<Trip?>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val user = repository.userDao.getUser()
        if (user != null) {
            // A null tripWithMembers skips the apply, so null is posted.
            val trip = tripWithMembers?.toTrip()?.apply {
                acceptedMembers = acceptedMembersWithoutMyself(user.id)
            }

            result.postValue(trip)
        }
    }
}
