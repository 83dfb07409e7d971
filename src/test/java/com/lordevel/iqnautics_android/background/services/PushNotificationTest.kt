/*
 * Checks the push path from message to screen: FCMPushNotificationsService gets a data message
 * carrying a title and a message. It must post notification 0 with that text. The notification's
 * content intent, used to launch MainActivity, must open the notifications screen.
 */
package com.lordevel.iqnautics_android.background.services

import android.Manifest
import android.app.NotificationManager
import app.navigation.screens.Screen
import com.google.firebase.messaging.RemoteMessage
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestBackend
import testsupport.runUntil

/** Push: a message posts a notification whose intent opens the notifications tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PushNotificationTest {
    private val app get() = MyApplication.getInstance()

    @Test
    fun aPushMessageShowsANotificationThatOpensTheNotificationsTab() {
        TestBackend.server.addUser("push@example.com", "Pia", "token-of-pia")
        app.getSharedPreferences("TOKEN", 0).edit().putString("TOKEN", "token-of-pia").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The signed-in main screen is already running when the message arrives.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Robolectric creates the service through its normal lifecycle, and the test calls
        // onMessageReceived directly with a message built from two data entries, as a delivered
        // push would supply.
        Robolectric.buildService(FCMPushNotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").addData("title", "Invitation").addData("message", "Ann invites you").build())

        // The service must post the notification under id 0; getNotification returns the one the
        // shadow recorded for that id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Invitation", shadowOf(notification).contentTitle)
        assertEquals("Ann invites you", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent; starting
        // MainActivity with it does what tapping the notification would.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        assertTrue(runUntil(10) { opened.viewModel.currentScreen.d() is Screen.NotificationsScreen })
    }
}
