package testsupport

import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Each test's app starts as a new process would. The app's database is a singleton that would otherwise outlive the
 * test, and with it the previous test's screens that still observe it; what those posted to the main looper after the
 * previous test's reset is dropped.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        IqnDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowPausedLooper.resetLoopers()
    }
}
