/*
 * Checks the rules ComposeMyLocationWorker follows when it turns a fix into a location record.
 * run() enqueues one worker with input data, waits for it to finish, requires success and returns
 * its output. compose() reads the JSON record from that output. The tests rely on call order: a
 * record only counts as the last point once UpdateLocationWorker has stored it, and the distance
 * and angle of later records are measured from that stored point.
 */
package com.lordevel.iqnautics_android.background.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.lordevel.iqnautics_android.data.models.Location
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
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** The rules of ComposeMyLocationWorker: no fix, the first point, the distance since the last stored one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ComposeMyLocationWorkerTest {
    private val app get() = MyApplication.getInstance()

    /**
     * Shared by both workers; any final state other than SUCCEEDED fails the test at once.
     */
    private fun run(worker: Class<out ListenableWorker>, input: Data): Data {
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var info: WorkInfo? = null
        // info is assigned inside the polling lambda and read afterwards; get() blocks until
        // WorkManager answers with the current state.
        assertTrue(runUntil(20) { info = workManager.getWorkInfoById(request.id).get(); info!!.state.isFinished })
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        return info!!.outputData
    }

    private fun compose(lat: Double, lon: Double): Location {
        // Speed is fixed at 3.0; the tests only check position-derived fields.
        val json = run(ComposeMyLocationWorker::class.java, workDataOf("LATITUDE_KEY" to lat, "LONGITUDE_KEY" to lon, "SPEED_KEY" to 3.0))
            .getString("LOCATION_JSON_KEY")
        return Gson().fromJson(json, Location::class.java)
    }

    /**
     * Makes exactly one local user with the given id: any existing user is deleted first, so each
     * composed record carries this id.
     */
    private fun signIn(id: String) = runBlocking {
        testsupport.freshWorkManager()
        // The result is discarded: the access is made only so the test server exists before the
        // worker runs.
        TestBackend.server
        val dao = IqnDatabase.getInstance(app).userDao()
        dao.deleteUser()
        dao.insertUser(Gson().fromJson("""{"id":"$id","email":"$id@example.com","name":"N","provider":"google"}""", User::class.java))
    }

    @Test
    fun withoutAFixNothingIsComposed() {
        signIn("compose-none")
        // Both coordinates missing read as 200/200.
        assertNull(run(ComposeMyLocationWorker::class.java, Data.EMPTY).getString("LOCATION_JSON_KEY"))
    }

    @Test
    fun theFirstPointHasOnlyItsWaterCheckAndTheNextOneTheDistanceSinceIt() {
        signIn("compose-user")
        val first = compose(43.0, 16.0)
        assertEquals("compose-user", first.userId)
        assertEquals(true, first.isWater)
        assertNull(first.distanceSinceLast)
        assertNull(first.angle)
        assertNull(first.previousLatitude)
        // Storing the first record is what gives the next compose a previous point; without it the
        // second record would also look like a first one.
        run(UpdateLocationWorker::class.java, workDataOf("LOCATION_JSON_KEY" to Gson().toJson(first)))

        val next = compose(43.0, 16.1)
        // At latitude 43° one degree of longitude is about 111.32 km × cos 43° ≈ 81.4 km, so 0.1°
        // is about 8.14 km, inside the 50 m allowed around 8130.
        assertEquals(8130.0, next.distanceSinceLast!!, 50.0)
        assertEquals(43.0, next.previousLatitude!!, 0.0)
        assertEquals(16.0, next.previousLongitude!!, 0.0)
        assertTrue(next.angle != null)

        // next was never stored, so the last stored point is still the first one at (43.0, 16.0);
        // composing that same position gives a distance of exactly 0.
        val again = compose(43.0, 16.0)
        assertEquals(0.0, again.distanceSinceLast!!, 0.0)
        assertEquals(true, again.isWater)
    }
}
