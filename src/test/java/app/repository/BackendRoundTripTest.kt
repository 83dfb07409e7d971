/*
 * Calls the app's auth and fleet API clients directly against TestBackend.server, with no UI. A
 * login yields a token, which is saved where the app keeps it. A trip created afterwards must then
 * come back as the user's only upcoming one.
 */
package app.repository

import app.api.auth.AuthClient
import app.api.fleet.FleetClient
import com.lordevel.iqnautics_android.data.models.CreateFlotillaRequestBody
import com.lordevel.iqnautics_android.data.models.LoginRequestBody
import com.lordevel.iqnautics_android.data.models.Provider
import com.lordevel.iqnautics_android.ui.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BackendRoundTripTest {

    @Test
    fun loginThenCreateATripAndReadItBackAsUpcoming() = runBlocking {
        // Read only for its side effect, so the backend object exists before the first client
        // call.
        TestBackend.server
        val login = AuthClient.getInstance().api.login(
            LoginRequestBody("ann@example.com", "g-1", Provider.GOOGLE, "id-token", "Ann", "", "")
        )
        val user = login.body()!!.data!!
        // Stored with commit before the fleet calls, under the same TOKEN key the UI tests use.
        MyApplication.getInstance().getSharedPreferences("TOKEN", 0).edit()
            .putString("TOKEN", user.accessToken).commit()

        // Starts one day (86 400 s) from now and lasts an hour, so it lies wholly in the future.
        val start = System.currentTimeMillis() / 1000 + 86_400
        FleetClient.getInstance().api.createFleet(CreateFlotillaRequestBody("Regatta", start, start + 3_600))

        val upcoming = FleetClient.getInstance().api.getUpcomingFleets().body()!!.data!!
        // Comparing whole lists means any other upcoming trip for this user fails the test.
        assertEquals(listOf("Regatta"), upcoming.map { it.name })
    }
}
