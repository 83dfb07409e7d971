package app.location

import app.navigation.screens.Screen

suspend fun MainViewModel.navigateToCurrentTrip() {
    val currentTripWithMembers = tripRepository.tripDao.currentTripWithMembers()
    Screen.TRIP.apply {
        // With no current trip, tripId becomes null and navigation still happens.
        tripId = currentTripWithMembers?.trip?.id
    }.let { navigateTo(it) }
}
