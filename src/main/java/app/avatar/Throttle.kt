package app.avatar

import android.os.CountDownTimer

/** Lets a job run once per period: started stays set until the timer has run out. */
class Throttle(periodMs: Long) {
    var started: Boolean = false

    val timer: CountDownTimer = object : CountDownTimer(periodMs, periodMs) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            started = false
        }
    }
}
