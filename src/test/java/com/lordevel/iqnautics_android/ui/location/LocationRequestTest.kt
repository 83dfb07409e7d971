/*
 * Checks that LocationRequestActivity, started by a VIEW intent that carries a link, asks for fine
 * location when its button is clicked. Once every requested permission comes back granted, it must
 * start MainActivity with the same link as its data and finish itself.
 */
package com.lordevel.iqnautics_android.ui.location

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import app.ids.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location request, as the login check opens it when fine location is missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LocationRequestTest {

    @Test
    fun theButtonAsksForFineLocationAndAGrantOpensTheMainScreenWithTheLink() {
        val link = Uri.parse("https://app.example/download?notificationId=n7&response=reject")
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        val activity = Robolectric.buildActivity(LocationRequestActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        activity.findViewById<android.view.View>(ResourceIds.activity_location_request_button)!!.performClick()
        // Robolectric shows no system dialog and records the last requestPermissions call on the
        // shadow instead, so the request is read back from there.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(101, request.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)

        // The result is passed in by hand with the same code 101 and one PERMISSION_GRANTED entry
        // per requested permission. For example, two requested permissions give an array of two
        // grants.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertTrue(activity.isFinishing)
    }
}
