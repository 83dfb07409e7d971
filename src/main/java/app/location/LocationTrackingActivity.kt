/*
 * Base activity that has the fused location provider deliver high-accuracy updates by broadcast to
 * LocationBroadcastReceiver, and that also listens for GPS provider and connectivity changes.
 * onCreate builds the client and the request and registers two runtime receivers on the
 * application context, and onDestroy unregisters them. onStart enables the three receiver
 * components, starts tracking through LocationPermissionKt, and queues GPS and network status
 * reports into one unique work chain. onStop disables those components and stops the updates,
 * unless trackingDisabled is set. Updates are removed with a PendingIntent equal to the one used
 * to request them.
 */
package app.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.lordevel.iqnautics_android.background.broadcastreceivers.GPSStatusBroadcastReceiver
import com.lordevel.iqnautics_android.background.broadcastreceivers.LocationBroadcastReceiver
import com.lordevel.iqnautics_android.background.broadcastreceivers.NetworkStateChangeReceiver
import com.lordevel.iqnautics_android.background.workers.ConnectivityStatusUpdateWorker
import app.extensions.isGpsEnabled
import permissions.dispatcher.PermissionUtils

abstract class LocationTrackingActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate runs, so any ?. call made on it earlier does nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Only startLocationUpdates writes this, and it writes true; nothing in this class sets it
     * back to false.
     */
    val trackingState = MutableLiveData<Boolean>()
    /**
     * When true, onStop leaves the location receiver enabled and does not remove updates, so
     * updates keep arriving after the activity stops.
     */
    @JvmField var trackingDisabled = false
    private var gpsStatusReceiver: GPSStatusBroadcastReceiver? = null
    private var networkStateReceiver: NetworkStateChangeReceiver? = null

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        trackingState.value = true
        try {
            fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    createLocationPendingIntent())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call builds an intent with the same component and action and uses request code 0. The
     * PendingIntents therefore match, FLAG_UPDATE_CURRENT reuses the existing one, and onStop can
     * remove the registration made here.
     */
    fun createLocationPendingIntent(): PendingIntent {
        val intent = Intent(this, LocationBroadcastReceiver::class.java)
        // The action is part of the intent's identity, so changing it here changes which
        // PendingIntent is found on removal.
        intent.action = "com.google.android.gms.location.sample.locationupdatespendingintent.action.PROCESS_UPDATES"
        return PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Fixes are wanted every 5000 ms and no faster; a maxWaitTime longer than the interval
        // lets the provider batch several fixes into one delivery.
        locationRequest = LocationRequest().apply {
            interval = 5000L
            fastestInterval = 5000L
            maxWaitTime = ComponentToggle.delayMillis
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        gpsStatusReceiver = GPSStatusBroadcastReceiver()
        networkStateReceiver = NetworkStateChangeReceiver()
        // These receivers are registered on the application context, so they must be unregistered
        // on that same context, as onDestroy does.
        applicationContext.registerReceiver(gpsStatusReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        applicationContext.registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStart() {
        super<AppCompatActivity>.onStart()
        // Broadcasts to a disabled manifest component are dropped, so the receivers are enabled
        // before tracking starts.
        ComponentToggle.enableBroadcastReceiver(this, LocationBroadcastReceiver::class.java)
        ComponentToggle.enableBroadcastReceiver(this, GPSStatusBroadcastReceiver::class.java)
        ComponentToggle.enableBroadcastReceiver(this, NetworkStateChangeReceiver::class.java)
        LocationPermissionKt.startLocationTracking(this)
        // Report the GPS state to the connectivity status worker.
        val gpsEnabled = isGpsEnabled(this)
        // Both reports use the same unique work name with APPEND, so they run in order after any
        // work already in that chain.
        WorkManager.getInstance(this).beginUniqueWork("CONNECTIVITY_STATUS_WORK_TAG", ExistingWorkPolicy.APPEND, ConnectivityStatusUpdateWorker.createWorkRequest(gpsEnabled)).enqueue()
        // Report whether a Wi-Fi or mobile network is active.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // Only Wi-Fi or mobile counts as available; no active network (null) or any other type
        // gives false.
        val internetAvailable = when (networkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            else -> false
        }
        WorkManager.getInstance(this).beginUniqueWork("CONNECTIVITY_STATUS_WORK_TAG", ExistingWorkPolicy.APPEND, ConnectivityStatusUpdateWorker.createWorkRequest(null, internetAvailable)).enqueue()
    }

    override fun onStop() {
        super.onStop()
        // With the default false, the receiver is disabled and updates are removed each time the
        // activity stops.
        if (!trackingDisabled) {
            ComponentToggle.disableBroadcastReceiver(this, LocationBroadcastReceiver::class.java)
            fusedLocationClient?.removeLocationUpdates(createLocationPendingIntent())
        }
        ComponentToggle.disableBroadcastReceiver(this, GPSStatusBroadcastReceiver::class.java)
        ComponentToggle.disableBroadcastReceiver(this, NetworkStateChangeReceiver::class.java)
    }

    override fun onDestroy() {
        // The fields are cleared after unregistering, so the let blocks skip if reached again.
        gpsStatusReceiver?.let { applicationContext.unregisterReceiver(it) }
        gpsStatusReceiver = null
        networkStateReceiver?.let { applicationContext.unregisterReceiver(it) }
        networkStateReceiver = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 3 is the request code of the permission request that starts location updates.
        if (requestCode == 3 &&
                PermissionUtils.verifyPermissions(*grantResults)) {
            startLocationUpdates()
        }
    }
}
