/*
 * An engine.io transport listener that registers a requestHeaders handler on each new transport.
 * Before each request, the handler adds an Authorization header built from the service user's
 * access token and a Cookie header from the shared CookieStore. It edits the header map that the
 * transport passes in.
 */
package app.socket

import app.data.network.CookieStore
import com.lordevel.iqnautics_android.background.services.SocketIoService
import com.lordevel.iqnautics_android.ui.MyApplication
import f.e.d.d0.a
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.util.TreeMap

class SocketTransportListener(private val socketService: SocketIoService) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val transport = args[0] as Transport

        val transportMessage = "EVENT_TRANSPORT \n transport name" + transport.name + '\n' + transport.query.keys
        transport.on("requestHeaders") { args3 ->
            val headers = args3[0] as MutableMap<String, List<String>>
            // The headers are copied into a sorted map, and the copy is written into the
            // transport's header map.
            val headersCopy = TreeMap(headers)
            headersCopy["Authorization"] = listOf(
                a.k(socketService.user.accessToken)
            )

            val existingStore = CookieStore.instance
            // A store whose context is null is replaced in the singleton before use; with no store
            // at all, a new one is built for this request.
            val cookieStore: CookieStore =
                if (existingStore == null) CookieStore(MyApplication.getInstance(), null)
                else {
                    if (existingStore.context == null) {
                        CookieStore.instance = null
                        CookieStore.instance = CookieStore(MyApplication.getInstance(), null)
                    }
                    CookieStore.instance!!
                }
            headersCopy["Cookie"] = listOf(cookieStore.getCookieHeader())
            // The copy holds every original entry, so putAll changes only the Authorization and
            // Cookie keys of the original map.
            headers.putAll(headersCopy)
            val headersMessage = "HEADER TRANSPORT ADDED HEADERS" + headersCopy.keys.size

            }
        }
}
