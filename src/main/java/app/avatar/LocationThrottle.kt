package app.avatar

import android.os.CountDownTimer

/**
 * Lets one action through per window of [millis] ms: the caller locks it and starts the timer,
 * which unlocks it when the window ends.
 */
class LocationThrottle(millis: Long) {
    var isLocked = false

    // Created on the constructing thread's looper; start() may be called from any thread.
    val timer = object : CountDownTimer(millis, millis) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            isLocked = false
        }
    }
}
