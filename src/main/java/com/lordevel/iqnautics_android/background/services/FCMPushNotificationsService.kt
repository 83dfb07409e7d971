/*
 * Handles incoming Firebase data messages in two steps. It first asks three repositories to
 * refresh trips, trip members, locations and notifications. It then posts a system notification
 * built from the message's title and message fields. The repositories wrap DAOs taken from the
 * shared IqnDatabase instance and are created lazily, so nothing touches the database until the
 * first message arrives.
 */
package com.lordevel.iqnautics_android.background.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.repository.LocationsRepository
import app.repository.NotificationsRepository
import app.repository.TripRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class FCMPushNotificationsService : FirebaseMessagingService(), CoroutineScope {

    private val coroutineScope = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope + Dispatchers.IO

    /**
     * Each lazy repository takes its DAOs from IqnDatabase.getInstance and is built the first time
     * onMessageReceived calls cleanup.
     */
    private val tripRepository by lazy {
        TripRepository(
            IqnDatabase.
                getInstance(this).
                userDao(),
            IqnDatabase.
                getInstance(this).
                tripDao(),
            IqnDatabase.
                getInstance(this).
                memberDao(),
            IqnDatabase.
                getInstance(this).
                membershipDao())
    }

    private val locationRepository by lazy {
        LocationsRepository(
            IqnDatabase.
                    getInstance(this).
                    userDao(),
            IqnDatabase.
                getInstance(this).
                locationsDao())
    }

    /**
     * Holds the NotificationsRepository used both to refresh notifications and to load them.
     */
    private val userRepository by lazy {
        NotificationsRepository(
            IqnDatabase.
                    getInstance(this).
                    userDao(),
            IqnDatabase.
                    getInstance(this).
                    notificationsDao())
    }

    override fun onMessageReceived(p0: RemoteMessage) {
        super.onMessageReceived(p0)

        // A message without these keys still goes through the refresh and still posts a
        // notification below.
        var title = p0.data["title"] ?: ""
        var message = p0.data["message"] ?: ""

        // The refresh calls are made before the notification is built, in the order listed, on the
        // thread that delivered the message.
        fun cleanup() {
            tripRepository.refreshTrips(this@FCMPushNotificationsService)
            tripRepository.refreshTripMembers(this@FCMPushNotificationsService)
            locationRepository.refreshLocations(this@FCMPushNotificationsService)
            userRepository.refreshNotifications(this@FCMPushNotificationsService)
            userRepository.loadNotifications(this@FCMPushNotificationsService, 1)
        }
        cleanup()


        fun showNotification(title: String, message: String) {
            val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The extra marks the launch as coming from this push. SINGLE_TOP reuses a
            // MainActivity already on top instead of stacking a new one.
            intent.putExtra("from_notification", true)
            // The request code is the current time in milliseconds truncated to Int, so successive
            // notifications get distinct PendingIntents. If two codes collide, FLAG_UPDATE_CURRENT
            // replaces the stored extras.
            val pendingIntent = PendingIntent
                .getActivity(
                    this,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            val notification = NotificationCompat.Builder(
                this
            )
                .setSmallIcon(
                    R.drawable.ic_logo_notification
                )
                .setColor(
                    ContextCompat.getColor(
                        this, R.color.dark_blue_002549
                    )
                )
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                    .bigText(message)
                )
                .setAutoCancel(true)

            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // From Android O onward a notification is shown only through a channel. Creating a
            // channel whose id already exists leaves its importance as it is, so repeating this on
            // every message does not reset user settings.
            @Suppress("deprecation")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.application_channel_name)
                val channelId = "iqn_channel_02"
                val channel = NotificationChannel(
                    channelId,
                    name,
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
                notification.setChannelId(channelId)
            }
            // With the fixed id 0, each new push replaces the previous one in the shade instead of
            // adding another entry.
            notificationManager.notify(
                0,
                notification.build()
            )
        }
        showNotification(title, message)
    }
}
