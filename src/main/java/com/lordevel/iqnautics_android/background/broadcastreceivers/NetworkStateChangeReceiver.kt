/*
 * Reads whether the active network is connected when a broadcast arrives and queues a
 * ConnectivityStatusUpdateWorker carrying that flag. Every request shares one unique work name
 * with APPEND, so WorkManager runs them in arrival order, each after the one before it finishes.
 */
package com.lordevel.iqnautics_android.background.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.lordevel.iqnautics_android.background.workers.ConnectivityStatusUpdateWorker

class NetworkStateChangeReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context, intent: Intent) {
        // If there is no active network or the lookup throws, this stays false and the worker is
        // told there is no internet.
        var hasInternet = false
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            hasInternet = info != null && info.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val tag = " internet status $hasInternet"
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "CONNECTIVITY_STATUS_WORK_TAG",
                ExistingWorkPolicy.APPEND,
                ConnectivityStatusUpdateWorker.createWorkRequest(internetEnabled = hasInternet)
            ).enqueue()
    }

}
