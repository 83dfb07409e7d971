package app.socket

import com.lordevel.iqnautics_android.background.services.SocketIoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class SendJoinContinuation(
    private val socketService: SocketIoService,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (the Java caller passes a null completion)
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Waits one second before emitting. Nothing is sent if the socket is null.
        delay(1000)
        socketService.socket?.emit("joinFlotilla")
    }

}
