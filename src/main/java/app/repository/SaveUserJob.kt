/*
 * Saves the given user through the repository's user DAO.
 */
package app.repository

import com.lordevel.iqnautics_android.data.models.User

class SaveUserJob(private val repository: UserRepository, private val user: User) {
    suspend fun invokeSuspend() {
        repository.userDao.saveUser(user)
    }
}
