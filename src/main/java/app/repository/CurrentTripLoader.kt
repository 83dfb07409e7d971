/*
 * Converts the given trip-with-members into a Trip, removes the signed-in user from its accepted
 * members, and posts it; nothing is posted while no user is stored.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers
import app.repository.TripRepository

class CurrentTripLoader(
    private val repository: TripRepository,
    private val tripWithMembers: TripWithMembers?,
    private val result: MutableLiveData<Trip?>
) {
    suspend fun load() {
        val user = repository.userDao.getUser()
        if (user != null) {
            val trip = tripWithMembers?.toTrip()
            if (trip != null) trip.acceptedMembers = trip.acceptedMembersWithoutMyself(user.id)
            // A null tripWithMembers posts null.
            result.postValue(trip)
        }
    }
}
