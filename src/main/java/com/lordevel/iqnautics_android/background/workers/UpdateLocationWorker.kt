/*
 * Runs a background insert or update of one location received as JSON input. doWork parses the
 * string stored under LOCATION_JSON_KEY with Gson and logs the start and finish with the
 * location's user id. It runs InsertOrUpdateLocationJob against a lazily built repository over the
 * user and locations DAOs.
 */
package com.lordevel.iqnautics_android.background.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.InsertOrUpdateLocationJob
import app.repository.LocationsRepository
import com.google.gson.Gson
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class UpdateLocationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val repository by lazy {
        LocationsRepository(
            IqnDatabase.getInstance(appContext).userDao(),
            IqnDatabase.getInstance(appContext).locationsDao()
        )
    }

    override suspend fun doWork(): Result = coroutineScope {

        /** Parsing the Location object using GSON */
        val json: String? = inputData.getString("LOCATION_JSON_KEY")
        val location: Location = Gson().fromJson(json, Location::class.java)
        Log.d("SOCKET-IO", "UpdateLocationWorker work started for ${location.userId}")

        // Awaiting the async also waits for its launched IO child, so the finish log and the
        // success result come after the job completes. An exception thrown by the job skips both.
        val job = async {
            launch(Dispatchers.IO) {
                InsertOrUpdateLocationJob(repository, location).invokeSuspend()
            }
        }; job.await()

        Log.d("SOCKET-IO", "UpdateLocationWorker work finished for ${location.userId}")

        Result.success()

    }

}
