/*
 * Feeds scripted /auth/check answers from TestBackend through CheckLoginJob and checks the
 * Resource it posts. check installs a status and body, runs the job once on a fresh repository and
 * drains the main looper so the posted value lands. It always removes the script, so later tests
 * get the backend's normal answer.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend

/** The response-to-Resource rules of the login check (auth/check), through CheckLoginJob. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CheckLoginJobTest {

    private fun check(status: Int, body: String?): Resource<*> {
        TestBackend.server
        TestBackend.scripted["/auth/check"] = status to body
        try {
            val database = IqnDatabase.getInstance(MyApplication.getInstance())
            val repository = UserRepository(database.userDao(), database.displayConfigDao())
            val result = MutableLiveData<Resource<*>>()
            // invokeSuspend is called directly inside runBlocking, so the job has finished before
            // the looper is drained.
            runBlocking { CheckLoginJob(repository, result).invokeSuspend(this) }
            // The result may be posted to the main thread; idling delivers it before value is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return result.value!!
        } finally {
            TestBackend.scripted.remove("/auth/check")
        }
    }

    @Test
    fun successWithDataOrWithoutData() {
        val user = check(200, """{"success":true,"message":"ok","data":{"id":"u7","email":"ann@example.com","name":"Ann","provider":"google","access_token":"t7"},"errors":[]}""")
        assertEquals("u7", ((user as Resource.Success).data as User).id)

        // success true with null data still maps to Success and carries the server's message.
        val none = check(200, """{"success":true,"message":"no user","data":null,"errors":[]}""")
        assertNull((none as Resource.Success).data)
        assertEquals("no user", none.message)
    }

    @Test
    fun errorsListAndErrorBodies() {
        // An error listed in the body yields Error even with HTTP 200.
        val listed = check(200, """{"success":false,"message":"","data":null,"errors":[{"title":"Bad","description":"d"}]}""")
        assertEquals("Bad", (listed as Resource.Error).error.errors!![0].title)

        val unauthorized = check(401, """{"success":false,"message":"Unauthorized","data":null,"errors":[]}""")
        assertEquals("Unauthorized", (unauthorized as Resource.Error).error.message)

        // An empty or non-JSON body keeps the HTTP status as the error code, 401 and 500 here; a
        // 204 with no body at all gives -1.
        val emptyBody = check(401, "")
        assertEquals(401, (emptyBody as Resource.Error).error.code)

        val notJson = check(500, "server down")
        assertEquals(500, (notJson as Resource.Error).error.code)

        val noBody = check(204, null)
        assertEquals(-1, (noBody as Resource.Error).error.code)
    }
}
