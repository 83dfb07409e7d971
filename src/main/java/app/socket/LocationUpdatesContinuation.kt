/*
 * Pushes the stored user location to the socket every five seconds while the service stays
 * connected. The loop ends at the first check that finds any other state.
 */
package app.socket

import com.lordevel.iqnautics_android.background.services.SocketIoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LocationUpdatesContinuation(private val socketService: SocketIoService) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        while (socketService.connectionState == ConnectionState.CONNECTED) {
            val databaseUserLocation =
                socketService.membershipRepository.getDatabaseUserLocationAsync()
            // A missing stored location skips only this round, and the loop still waits and
            // retries.
            if (databaseUserLocation != null) {
                SocketIoService.writeUserLocation(socketService, databaseUserLocation)
            }
            delay(5000)
        }
    }

}
