package app.data.dao

import com.lordevel.iqnautics_android.data.models.Notification

/**
 * The notifications DAO the database hands out (NotificationDaoImpl).
 */
abstract class NotificationDao : DaoBase2() {
    abstract suspend fun insertNotifications(notifications: ArrayList<Notification>)

    abstract suspend fun clearAll()
}
