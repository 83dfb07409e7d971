/*
 * Feeds the stored user's database location into the given MediatorLiveData, skipping null
 * locations or ones without latLng; with no stored user, nothing is added.
 */
package app.repository

import androidx.lifecycle.MediatorLiveData
import com.lordevel.iqnautics_android.data.models.Location

suspend fun LocationsRepository.getMyDatabaseCurrentLocation(locationLiveData: MediatorLiveData<Location>) {
	val user = userDao.getUser()
	user?.let {
		locationLiveData.addSource(locationsDao.observeLocation(it.id)) { location ->
			if (location != null && location.latLng != null) {
				locationLiveData.value = location
			}
		}
	}
}
