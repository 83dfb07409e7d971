package testsupport

import com.iqnautics.app.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import standin.server.StandInServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * One backend for the tests that run in one Robolectric sandbox (the app's API clients are singletons that keep
 * the base URL they were first built with): the stand-in server, behind a front that answers a path with what a
 * test scripted for it and hands every other request on.
 */
object TestBackend {
    /** path (e.g. "/auth/check") -> HTTP status and body (null: none) */
    val scripted = ConcurrentHashMap<String, Pair<Int, String?>>()

    val server: StandInServer by lazy {
        StandInServer.start(0, 0).also { backend ->
            val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            front.executor = Executors.newCachedThreadPool()
            front.createContext("/") { exchange -> answer(exchange, backend) }
            front.start()
            BuildConfig.REST_URL = "http://127.0.0.1:${front.address.port}/"
            BuildConfig.SOCKET_URL = backend.baseUrl()
        }
    }

    private val client = OkHttpClient()
    private val HOP = setOf("host", "content-length", "transfer-encoding", "connection", "accept-encoding")

    private fun answer(exchange: HttpExchange, backend: StandInServer) {
        val script = scripted[exchange.requestURI.path]
        if (script != null) {
            val bytes = script.second?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(script.first, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
            return
        }
        val sent = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type")?.let { MediaType.parse(it) }
        val request = Request.Builder().url(backend.baseUrl().trimEnd('/') + exchange.requestURI)
        exchange.requestHeaders.filterKeys { it.lowercase() !in HOP }.forEach { (name, values) -> values.forEach { request.addHeader(name, it) } }
        val body = if (exchange.requestMethod == "GET" || exchange.requestMethod == "HEAD") null else RequestBody.create(type, sent)
        client.newCall(request.method(exchange.requestMethod, body).build()).execute().use { response ->
            response.headers().names().filter { it.lowercase() !in HOP }.forEach { name -> response.headers(name).forEach { exchange.responseHeaders.add(name, it) } }
            val bytes = response.body()?.bytes() ?: ByteArray(0)
            exchange.sendResponseHeaders(response.code(), if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
    }
}
