/*
 * Consumes every touch on its view by returning true, so the event stops there; one shared
 * instance serves every use.
 */
package com.lordevel.iqnautics_android.ui.home

import android.view.MotionEvent
import android.view.View

class TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    companion object {
        val instance = TouchBlocker()
    }
}
