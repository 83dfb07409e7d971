package app.repository

import app.data.dao.LocationDao
import app.data.dao.UserDao
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.User

class LocationsRepository(val userDao: UserDao, val locationsDao: LocationDao) {

	/**
	 * Returns null when no user is stored.
	 */
	suspend fun getDatabaseUserLocationAsync(): Location? {
		val user = userDao.getUser() ?: return null
		return this.locationsDao.getLocation(user.id)

	}

	/** The same DAO under the name the location jobs use. */
	val locationDao: LocationDao get() = locationsDao

	/** The stored (signed-in) user, or null. */
	suspend fun getDatabaseUserTask(): User? = userDao.getUser()

	/** The stored user's own location, or null. */
	suspend fun getDatabaseUserLocationTask(): Location? = getDatabaseUserLocationAsync()
}
