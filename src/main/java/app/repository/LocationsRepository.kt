package app.repository

import app.data.dao.LocationDao
import app.data.dao.UserDao
import com.lordevel.iqnautics_android.data.models.Location

class LocationsRepository(val userDao: UserDao, val locationsDao: LocationDao) {

	/**
	 * Returns null when no user is stored.
	 */
	suspend fun getDatabaseUserLocationAsync(): Location? {
		val user = userDao.getUser() ?: return null
		return this.locationsDao.getLocation(user.id)

	}
}
