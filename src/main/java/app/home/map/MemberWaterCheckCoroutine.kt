/*
 * Marks a person as viewed, loads their stored location and sets isCentered from whether that
 * location has any longitude.
 */
package app.home.map

import com.lordevel.iqnautics_android.data.models.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MemberWaterCheckCoroutine(viewModel: HomeViewModel, person: Person) {
    viewModel.run {
        viewedPerson.value = person
        // The DAO query runs on Dispatchers.IO, and the result is written back on the caller's
        // context.
        val location = withContext(Dispatchers.IO) { locationsRepository.locationsDao.getLocation(person.personId) }
        lastLocation.value = location

        // A null location makes both safe calls null, so isCentered becomes false; either
        // longitude field being present sets it true.
        if (location?.previousLongitude == null && location?.longitudeString == null) {
            isCentered.value = false
        } else {
            isCentered.value = true
        }
    }
}
