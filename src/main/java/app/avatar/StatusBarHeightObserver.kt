/*
 * Applies an observed status bar height to a fragment's toolbar: a spacer takes that height and
 * the toolbar content gets it as its top margin.
 */
package app.avatar

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.iqnautics.app.R

class StatusBarHeightObserver(private val fragment: Fragment) : Observer<Int> {
    override fun onChanged(statusHeight: Int) {
        // Both lookups yield null when the fragment has no view, so that update is skipped.
        val statusBarSpace = fragment.view?.findViewById<View>(R.id.spaceStatusBar)
        val toolbarContent = fragment.view?.findViewById<View>(R.id.rlToolbarContent)
        statusBarSpace?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.height = statusHeight
            // Reassigning the params makes the view lay out again.
            it.layoutParams = params
        }
        toolbarContent?.let {
            val params = it.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = statusHeight
            it.layoutParams = params
        }
    }
}
