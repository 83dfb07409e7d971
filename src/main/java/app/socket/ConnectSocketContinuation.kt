/*
 * Sets up the socket connection for the stored user. If a user exists and the service is
 * disconnected, it marks the service as connecting and builds an OkHttp client with 60-second
 * timeouts and an auth interceptor. It then waits a second and configures the socket. Nothing
 * happens without a stored user.
 */
package app.socket

import app.repository.LocationsRepository
import com.lordevel.iqnautics_android.background.services.SocketIoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class ConnectSocketContinuation(
    private val locationRepository: LocationsRepository,
    private val socketService: SocketIoService) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val currentUser = locationRepository.userDao.getUser()
        if (currentUser != null) {
            socketService.user = currentUser
            if (socketService.connectionState == ConnectionState.DISCONNECTED) {
                // Marking CONNECTING before the suspending delay makes a second launch that reads
                // the state afterwards skip the setup.
                socketService.connectionState = ConnectionState.CONNECTING
                // The logging interceptor is configured but not added to the client
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC)
                val builderHttp = OkHttpClient.Builder()
                builderHttp.connectTimeout(60, TimeUnit.SECONDS)
                builderHttp.readTimeout(60, TimeUnit.SECONDS)
                builderHttp.addInterceptor(AuthInterceptor(socketService))
                // The client is stored on the service before configureSocket runs.
                socketService.httpClient = builderHttp.build()
                delay(1000)
                SocketIoService.configureSocket(socketService)

            }
        }
    }
}
