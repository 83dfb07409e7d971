/*
 * Merges optional GPS and internet flags into the stored display config, starting from a default
 * DisplayConfig when none exists. A null argument leaves its field unchanged.
 */
package app.repository

import com.lordevel.iqnautics_android.data.models.DisplayConfig

class UpdateDisplayConfigsAction(
    private val repository: UserRepository,
    private val hasGps: Boolean?,
    private val hasInternet: Boolean?
) {

    suspend fun run() {
        var config = repository.displayConfigDao.getConfig() ?: DisplayConfig()
        hasInternet?.let {
            config.hasInternet = it
        }
        hasGps?.let {
            config.hasGps = it
        }
        repository.displayConfigDao.setConfig(config)
    }
}
