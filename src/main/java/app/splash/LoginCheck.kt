/*
 * Waits one second, then routes the splash screen by login state. When logged out, the "TOKEN"
 * preference is overwritten and onboarding opens. When logged in, MainActivity opens if fine
 * location is granted, otherwise LocationRequestActivity. Nothing happens if the host activity is
 * not a SplashActivity.
 */
package app.splash

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.location.LocationRequestActivity
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.lordevel.iqnautics_android.ui.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun Fragment.checkLogin(loggedIn: Boolean) {
    if (loggedIn) {
        delay(1000L)
    } else {
        delay(1000L)
        MyApplication.getInstance().getSharedPreferences("TOKEN", Context.MODE_PRIVATE)?.let {
            // The key is overwritten, not removed, so later reads still find it.
            it.edit {
                putString("TOKEN", "")
            }
        }
        (requireActivity() as? SplashActivity)?.navigateToOnBoarding()
        return
    }
    (requireActivity() as? SplashActivity)?.let {
        val intent =
            if (ContextCompat.checkSelfPermission(it, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Intent(it, MainActivity::class.java)
                    .apply {
                        // The splash activity's incoming data URI is forwarded to MainActivity.
                        data = it.intent.data
                    }
            } else {
                Intent(it, LocationRequestActivity::class.java)
            }
        it.startActivity(intent)
        // Finishing the splash activity keeps Back from returning to it.
        it.finish()
    }
}
