/*
 * Requests the device's last known location from the fused location provider. It returns early
 * unless the GPS provider is enabled and fine location permission is granted. The request
 * completes asynchronously on two stateless singleton listeners.
 */
package app.location2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.data.dao.UserDao
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class LocationFetcher(private val application : Application,
    userDao: UserDao){


    fun fetchLastLocation() {
        var locationMgr : LocationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGPSenabled : Boolean = (locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER))

        // Only the GPS provider is checked, so a device with just network location enabled never
        // reaches the request.
        if (!isGPSenabled) return

        if (application.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED){
            return
        }

        var locationClient = LocationServices.getFusedLocationProviderClient(application)
        // The listeners run after this method has returned, once the lastLocation task completes.
        locationClient?.lastLocation?.addOnSuccessListener(LastLocationSuccessListener)?.addOnFailureListener(
            LastLocationFailureListener
        )
    }


    /**
     * The location is nullable because the provider can report that it has no cached fix.
     */
    object LastLocationSuccessListener : OnSuccessListener<Location?> {
        override fun onSuccess(location: Location?) {

        }
    }


    object LastLocationFailureListener : OnFailureListener {
        override fun onFailure(exception: Exception) {
            var error = ("LocationRepositoryOld - error " + exception.getLocalizedMessage())
            exception.printStackTrace()
        }
    }

}
