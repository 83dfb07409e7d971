/*
 * Runs a foreground service that holds a socket.io connection for the current trip and sends the
 * user's location over it. onCreate posts the ongoing notification and launches
 * ConnectSocketContinuation. In parallel it reads the trip from the database, then either stops
 * the service when the trip is not today or retitles the notification with the trip's name and
 * dates. The companion object wires the socket: configureSocket registers listeners and connects,
 * onJoinedRoom starts LocationUpdatesContinuation, and location writes pass through the service's
 * throttle. onDestroy detaches listeners, cancels the coroutine scope and enables
 * LocationBroadcastReceiver when the app is in the background.
 */
package com.lordevel.iqnautics_android.background.services

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.avatar.DateRangeFormatter
import app.avatar.LocationThrottle
import app.repository.LocationsRepository as MembershipRepository
import app.socket.ConnectionState
import app.socket.ConnectSocketContinuation
import app.socket.LocationUpdatesContinuation
import app.socket.SocketErrorListener
import app.socket.SocketTransportListener
import app.location.ComponentToggle
import app.extensions.isAppInForeground
import com.google.gson.Gson
import com.lordevel.iqnautics_android.background.broadcastreceivers.LocationBroadcastReceiver
import com.lordevel.iqnautics_android.background.workers.UpdateLocationWorker
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.iqnautics.app.R
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.Date
import kotlin.coroutines.CoroutineContext

class SocketIoService : LifecycleService(),
    CoroutineScope {

    /**
     * Must be assigned before configureSocket, which uses it as both the HTTP call factory and the
     * web-socket factory; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var httpClient: OkHttpClient
    /**
     * Stays null until configureSocket runs; onDestroy and writeUserLocation both go through safe
     * calls, so a null socket makes them do nothing.
     */
    var socket: Socket? = null
    lateinit var user: User
    private val serviceScope = Job()
    override val coroutineContext: CoroutineContext
        get() = serviceScope + Dispatchers.IO

    val membershipRepository by lazy {
        MembershipRepository(
            IqnDatabase
                .getInstance(this)
                .userDao(),
            IqnDatabase.getInstance(this)
                .membershipDao()
        )
    }

    /**
     * Exposed as a plain field to Java callers; it starts as DISCONNECTED.
     */
    @JvmField var connectionState = ConnectionState.DISCONNECTED
    private val connectionThrottle = LocationThrottle(3000L)
    /**
     * writeUserLocation locks this on each accepted write and starts its timer, dropping later
     * writes while it stays locked.
     */
    var locationThrottle = LocationThrottle(5000L)

    /**
     * Builds the ongoing trip notification on channel iqn_channel_01, creating that channel first
     * on O and later; tapping it opens MainActivity with from_current set. It is used once for
     * startForeground and again after the trip loads, both times under id 9019, so the second
     * notification replaces the first.
     */
    fun buildNotification(
        title: String,
        msg: String
    ): Notification {

        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.current_trip_channel_name)
            val channelId = "iqn_channel_01"
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel(channelId, name, importance)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
        }

        val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("from_current", true)

        val extras = intent.extras.toString()

        // The time-based request code gives each build its own PendingIntent, the same way as in
        // the push service.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notification = NotificationCompat.Builder(this, "iqn_channel_01").let { b ->
            b.setSmallIcon(R.drawable.ic_logo_notification)
            b.color = ContextCompat.getColor(this, R.color.dark_blue_002549)
            b.setContentTitle(title)
            b.setContentText(msg)
            b.setContentIntent(pendingIntent)
            return@let b
        }
        return notification.build()
    }

    fun enableLocationReceiver() {
        // The receiver is switched on only while the app is not in the foreground; otherwise its
        // state is left untouched. DONT_KILL_APP keeps the process alive across the component
        // change.
        if (!isAppInForeground(this)) packageManager.setComponentEnabledSetting(
            ComponentName(this, LocationBroadcastReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onCreate() {
        super.onCreate()
        val title = getString(R.string.label_current_flotilla)
        val notification = buildNotification(title, "")
        // This comes before any slower work because a service started through
        // startForegroundService must call startForeground within a few seconds or the system
        // raises an error.
        startForeground(9019, notification)
        // Socket setup runs as a coroutine on the IO dispatcher inside serviceScope, so cancelling
        // that scope in onDestroy stops it too.
        launch(block = ConnectSocketContinuation(membershipRepository, this))
        launch {
            // If no trip-with-members row exists, the coroutine ends and the notification keeps
            // its initial text.
            val members = IqnDatabase.getInstance(this@SocketIoService)
                .tripDao()
                .getTripWithMembers() ?: return@launch
            val trip = members.trip
            // A trip that exists but is not today stops the service. A null trip falls to the else
            // branch, where the let below does nothing.
            if (trip != null && !trip.isToday) stopSelf()
            else {
                val notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                members.trip?.let {
                    // startDate and endDate are multiplied by 1000 because Date takes
                    // milliseconds, so a stored value of 60 becomes 60000.
                    notificationManager
                        .notify(
                            9019,
                            buildNotification(
                                it.name,
                                DateRangeFormatter
                                    .format(
                                        Date(it.startDate * 1000L),
                                        Date(it.endDate * 1000L)
                                    )
                            )
                        )
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it kills it; the restart
        // calls onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // The socket and transport listeners are detached so they no longer call into
        // this destroyed instance.
        socket?.let {
            it.disconnect()
            it.off(Socket.EVENT_CONNECT)
            it.off(Socket.EVENT_ERROR)
            it.off(Socket.EVENT_DISCONNECT)
            it.off("joinedRoom")
            it.off("read")
            it.io().off(Manager.EVENT_TRANSPORT)
        }
        enableLocationReceiver()
        // Cancelling the Job stops every coroutine launched on this service, including the socket
        // and location continuations.
        serviceScope.cancel()
        enableLocationReceiver()
    }

    /**
     * When the task is swiped away, the ongoing notification is removed and the service stops
     * itself. stopService leads to onDestroy, which tears down the socket.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(9019)
        stopService(
            Intent(
                this,
                SocketIoService::class.java
            )
        )
        stopForeground(true)
    }

    companion object {

        /**
         * Creates the client for BuildConfig.SOCKET_URL over the service's OkHttpClient, limited
         * to HTTP long-polling. Every listener is registered before connect so no early event is
         * missed.
         */
        fun configureSocket(service: SocketIoService) {
            service.socket = IO.socket(
                com.iqnautics.app.BuildConfig.SOCKET_URL,
                IO.Options().apply {
                    path = "/socket-io"
                    forceNew = false
                    callFactory = service.httpClient
                    webSocketFactory = service.httpClient
                    // In the socket.io Java client, 0 attempts with reconnection enabled means
                    // retrying without limit. Delays start at 1000 ms and back off to at most 5000
                    // ms.
                    reconnectionAttempts = 0
                    reconnection = true
                    reconnectionDelay = 1000L
                    reconnectionDelayMax = 5000L
                    transports = arrayOf("polling")
                }
            )
            service.socket?.io()?.on(
                Manager.EVENT_TRANSPORT,
                SocketTransportListener(
                    service
                )
            )
            // The integer passed to each SocketEventListener tells apart the event it was
            // registered for: 0 is connect, 1 is disconnect, 2 is joinedRoom and 3 is read.
            service.socket?.on(
                Socket.EVENT_CONNECT,
                SocketEventListener(
                    0,
                    service
                )
            )
            service.socket?.on(
                Socket.EVENT_ERROR,
                SocketErrorListener.instance
            )
            service.socket?.on(
                Socket.EVENT_DISCONNECT,
                SocketEventListener(
                    1,
                    service
                )
            )
            service.socket?.on(
                "joinedRoom",
                SocketEventListener(
                    2,
                    service
                )
            )
            service.socket?.on(
                "read",
                SocketEventListener(
                    3,
                    service
                )
            )
            service.socket?.connect()
        }

        /**
         * Launches LocationUpdatesContinuation in the service's scope, so it ends when onDestroy
         * cancels that scope.
         */
        fun startSocketConnection(service: SocketIoService) {
            service.launch(block = LocationUpdatesContinuation(service))
        }

        /** The server put the socket in the trip's room: the own location is sent from now on. */
        @JvmStatic
        fun onJoinedRoom(service: SocketIoService) = startSocketConnection(service)

        fun writeUserLocation(service: SocketIoService, location: Location) {
            // only one write is allowed per throttle interval
            val throttle = service.locationThrottle
            val canWrite = !throttle.isLocked
            if (canWrite) {
                throttle.isLocked = true
                throttle.timer.start()
            }
            if (canWrite) {
                // Speeds above 36.0 are sent as 0.0 and a null speed is left as it is. For
                // example, 40.0 is sent as 0.0 while 12.5 goes out unchanged. The caller's
                // Location object is modified in place.
                location.speed?.let {
                    if (it > 36.0) location.speed = 0.0
                }
                // If the socket is null, the write is skipped even though the throttle has already
                // been locked.
                service.socket?.emit("write", location.toWriteJson().toString())
            }
        }

        @JvmStatic
        fun enqueueLocationUpdate(service: SocketIoService, location: Location) {
            // Passes the location to UpdateLocationWorker as Gson JSON under LOCATION_JSON_KEY.
            // NOT_REQUIRED lets the work run with no network, and the tag ends with the userId so
            // each user's updates carry their own tag.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<UpdateLocationWorker>()
                .addTag(
                    "IQN_UPDATE_LOCATION_WORK_TAG" +
                            location.userId
                )
                .apply { setConstraints(constraints) }
                .setInputData(
                    Data.Builder()
                        .putString(
                            "LOCATION_JSON_KEY",
                            Gson().toJson(location)
                        )
                        .build()
                ).build()
            WorkManager.getInstance(service)
                .enqueue(workRequest)
        }

        @JvmStatic
        fun stopSocketService(context: Context) {
            // Stopping the service leads to onDestroy, which disconnects the socket and cancels
            // its coroutines.
            context.stopService(
                Intent(
                    context,
                    SocketIoService::class.java
                )
            )
        }

        @JvmStatic
        fun startIfNotRunning(context: Context) {
            // On newer Android versions getRunningServices still lists the caller's own services,
            // which is enough for this check. Each entry's class name is compared with this class,
            // and if none matches the service is started in the foreground with action
            // IQN_SOCKET_ACTION.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            var isServiceRunning = false
            for (i in activityManager!!.getRunningServices(Int.MAX_VALUE)) {
                if (SocketIoService::class.java.name == i.service.className) {
                    isServiceRunning = true
                    break
                }
            }
            if (!isServiceRunning) {
                val serviceIntent = Intent(context, SocketIoService::class.java)
                serviceIntent.action = "IQN_SOCKET_ACTION"
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        }
    }
}
