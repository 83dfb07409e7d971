/*
 * Schedules and runs a background update of display configurations from GPS and internet
 * connectivity flags. A caller builds a one-time request with createWorkRequest, which stores each
 * given flag as a one-element boolean array under its own key. WorkManager then runs doWork, which
 * unpacks the flags and passes them, possibly null, to UpdateDisplayConfigsAction on the IO
 * dispatcher. The repository is built lazily from the database's user and display-config DAOs.
 */
package com.lordevel.iqnautics_android.background.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import app.repository.UpdateDisplayConfigsAction
import app.repository.UserRepository
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ConnectivityStatusUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {

        /**
         * Work request factory function
         *
         * @param gpsEnabled the status of the GPS
         * @param internetEnabled the status of the Internet connectivity
         * @return a [OneTimeWorkRequest] with all necessary data input
         */
        fun createWorkRequest(
            gpsEnabled: Boolean? = null,
            internetEnabled: Boolean? = null
        ): OneTimeWorkRequest {

            /** Work request constraints */
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            /** Input data */
            val map = HashMap<String, Any>()
            // A flag passed as null is left out of the map, so the worker later reads it back as
            // null rather than false; for example, createWorkRequest(gpsEnabled = true) stores
            // only the GPS key.
            gpsEnabled?.let { map.put("GPS_IS_ENABLED_STATUS_KEY", booleanArrayOf(it)) }
            internetEnabled?.let { map.put("INTERNET_IS_ENABLED_STATUS_KEY", booleanArrayOf(it)) }
            val inputData: Data = Data.Builder()
                .putAll(map)
                .build()

            /** Work request object */
            return OneTimeWorkRequestBuilder<ConnectivityStatusUpdateWorker>()
                .addTag("CONNECTIVITY_STATUS_WORK_TAG")
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
        }

    }

    private val repository by lazy {
        UserRepository(
            IqnDatabase.getInstance(appContext).userDao(),
            IqnDatabase.getInstance(appContext).displayConfigDao()
        )
    }

    override suspend fun doWork(): Result = coroutineScope {

        /** Reading the connectivity statuses from the input data */
        val isGpsEnabled: Boolean? = inputData.getBooleanArray("GPS_IS_ENABLED_STATUS_KEY")?.get(0)
        // getBooleanArray returns null for an absent key, so the safe call keeps a missing flag as
        // null instead of turning it into a default.
        val isInternetEnabled: Boolean? = inputData.getBooleanArray("INTERNET_IS_ENABLED_STATUS_KEY")?.get(0)

        // The async coroutine completes only after its launched child finishes, so await holds
        // doWork until the action has run. An exception from the action propagates out of
        // coroutineScope, so success is not reached.
        val job = async {
            launch(Dispatchers.IO) {
                UpdateDisplayConfigsAction(repository, isGpsEnabled, isInternetEnabled).run()
            }
        }; job.await()

        Result.success()

    }

}
