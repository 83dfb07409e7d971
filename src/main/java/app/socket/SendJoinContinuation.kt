package app.socket

import com.lordevel.iqnautics_android.background.services.SocketIoService
import kotlinx.coroutines.delay

class SendJoinContinuation(private val socketService: SocketIoService) {

    suspend operator fun invoke() {
        // Waits one second before emitting. Nothing is sent if the socket is null.
        delay(1000)
        socketService.socket?.emit("joinFlotilla")
    }

}
