package app.repository

import app.data.dao.LocationDao
import app.data.dao.UserDao
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationsRepository(val userDao: UserDao, @JvmField val locationsDao: LocationDao) {

	/**
	 * Returns null when no user is stored.
	 */
	suspend fun getDatabaseUserLocationAsync(): Location? {
		val user = userDao.getUser() ?: return null
		return this.locationsDao.getLocation(user.id)

	}

	// The names the jobs and workers call these by

	val locationDao: LocationDao
		get() = locationsDao

	suspend fun getDatabaseUserTask(): User? = userDao.getUser()

	suspend fun getDatabaseUserLocationTask(): Location? = getDatabaseUserLocationAsync()

	/** Drops the other members' stored locations (FCM): fresh ones come in over the socket. */
	fun refreshLocations(scope: CoroutineScope) = scope.launch {
		RemoveCurrentTripLocationsJob(this@LocationsRepository).invokeSuspend()
	}
}
