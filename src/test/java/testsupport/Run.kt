package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, in steps, while the app's background work (network, database) goes on, until done. */
fun runUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/**
 * WorkManager keeps its first instance in a static, and its database outlives the test: each test's app gets its own,
 * without the work that earlier tests left running or blocked.
 */
fun freshWorkManager() {
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    val work = androidx.work.WorkManager.getInstance(com.lordevel.iqnautics_android.ui.MyApplication.getInstance())
    work.cancelAllWork().result.get()
    work.pruneWork().result.get()
}
