/*
 * Deletes the locally saved user's stored locations; does nothing when no user exists.
 */
package app.repository

class RemoveCurrentTripLocationsJob(private val repository: LocationsRepository) {
    suspend fun invokeSuspend() {
        val user = repository.userDao.getUser()
        user?.let {
            repository.locationDao.deleteForUser(it.id)
        }
    }
}
