package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * The previous test's background work (network, database) can post to the main looper after that test's reset;
 * those posts are dropped before the next test's app starts, as a new process would start without them.
 */
class DropStalePosts : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = ShadowPausedLooper.resetLoopers()
}
