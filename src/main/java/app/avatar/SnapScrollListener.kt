package app.avatar

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.client.core.common.PageChangeListener

/**
 * Reports the position of the view the snap helper snaps to, each time it changes while scrolling.
 */
class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: SnapBehavior,
    private val listener: PageChangeListener
) : RecyclerView.OnScrollListener() {

    enum class SnapBehavior { NOTIFY_ON_SCROLL }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener.onPageChanged(position)
        }
    }
}
