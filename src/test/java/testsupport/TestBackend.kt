package testsupport

import com.iqnautics.app.BuildConfig
import standin.server.StandInServer

/**
 * One backend stand-in server for the tests that run in one Robolectric sandbox: the app's API clients are
 * singletons that keep the base URL they were first built with.
 */
object TestBackend {
    val server: StandInServer by lazy {
        StandInServer.start(0, 0).also {
            BuildConfig.REST_URL = it.baseUrl()
            BuildConfig.SOCKET_URL = it.baseUrl()
        }
    }
}
