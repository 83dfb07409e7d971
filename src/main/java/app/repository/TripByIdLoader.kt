package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers
import com.lordevel.iqnautics_android.data.repositories.TripRepository

class TripByIdLoader(
    private val repository: TripRepository,
    private val tripWithMembers: TripWithMembers?,
    private val result: MutableLiveData<Trip?>,
) {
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
