/*
 * Room access to a user table that the code keeps to one row: reads use LIMIT 1, and writes either
 * delete all rows before inserting or rely on REPLACE. The notification updates read the user,
 * change notificationsInfo in memory, and insert it again. saveUser and updateUserIfExistsBlocking
 * both go through updateUserIfExistsAsync, whose runBlocking blocks the calling thread until its
 * suspend calls finish.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lordevel.iqnautics_android.data.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Dao
abstract class UserDao {

    @Transaction
    @Query("SELECT * FROM user LIMIT 1")
    abstract suspend fun getUser(): User?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(note: User)

    // Replaces the stored user, keeping the old access token when the new user has none
    @Transaction
    open fun updateUserIfExistsAsync(newUser: User) = runBlocking {
        Logger.d("TTTT9", "updateUserIfExistsAsync")
        val user = getUser()

        // If no user is stored or the id differs, the new user replaces it with no token carried
        // over.
        if (user == null || user.id != newUser.id) {
            deleteUser()
            insertUser(newUser)
        } else {
            Logger.d("TTTT9", "newUser.accessToken set = ${!newUser.accessToken.isNullOrEmpty()} ---- oldUser.accessToken set = ${!user.accessToken.isNullOrEmpty()}")

            // The token is copied only when the new one is null or empty: new "" with old "abc"
            // stores "abc", while new "xyz" is kept.
            if (newUser.accessToken == null || newUser.accessToken!!.isEmpty()) {
                newUser.accessToken = user.accessToken
            }
            if (newUser.accessToken.isNullOrEmpty()) {
                Logger.d("TTTT9", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            }
            val accessToken = newUser.accessToken ?: ""
            // Deleting first clears every row, so only the inserted user remains.
            deleteUser()
            Logger.d("TTTT9", "insertAsync --- $newUser")
            insertUser(newUser)
        }
    }

    @Transaction
    @Query("DELETE FROM user")
    abstract suspend fun deleteUser()

    suspend fun updateReadAllNotifications() {
        // Without a stored user, nothing is written; a null notificationsInfo re-inserts the user
        // unchanged.
        val user = getUser() ?: return
        user.notificationsInfo?.apply {
            unread = 0
        }

        insertUser(user)
    }

    suspend fun updatePushNotificationsToggle(newValue: Boolean) {
        val user = getUser() ?: return
        user.notificationsInfo?.apply {
            isEnabled = newValue
        }

        insertUser(user)
    }

    // Saves the user the way updateUserIfExistsAsync does, keeping the stored access token
    suspend fun saveUser(user: User) {
        // Moves the blocking work off the caller's thread onto the IO dispatcher.
        withContext(Dispatchers.IO) {
            updateUserIfExistsAsync(user)
        }
    }

    /**
     * Blocks the calling thread until the update finishes.
     */
    fun updateUserIfExistsBlocking(newUser: User) {
        updateUserIfExistsAsync(newUser)
    }
}
