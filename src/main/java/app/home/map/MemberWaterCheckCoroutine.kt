package app.home.map

import com.lordevel.iqnautics_android.data.models.Person

suspend fun MemberWaterCheckCoroutine(viewModel: HomeViewModel, person: Person) {
    viewModel.run {
        viewedPerson.value = person
        val location = locationsRepository.locationDao.getLocationByPersonId(personId = person.personId)

        // True if either longitude field is set; a missing location row yields false.
        if (location?.previousLongitude == null && location?.longitudeString == null) {
            isCentered.value = false
        } else {
            isCentered.value = true
        }
    }
}
