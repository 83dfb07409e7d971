/*
 * Sets the home screen's tripId from the current trip, or to null if there is none, and passes
 * that screen to e.
 */
package app.location

import app.navigation.screens.Screen

suspend fun MainViewModel.navigateToCurrentTrip() {
    val currentTripWithMembers = tripRepository.tripDao.currentTripWithMembers()
    Screen.home.apply {
        tripId = currentTripWithMembers?.trip?.id
    }.let { e(it) }
}
