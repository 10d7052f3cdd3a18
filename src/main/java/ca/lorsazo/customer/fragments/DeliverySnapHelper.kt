/*
 * Snaps a vertical list so that the chosen item's top lines up with the list's top padding. A
 * vertical OrientationHelper is built when the helper is attached, and both overridden callbacks
 * read it. With a LinearLayoutManager, only items at positions 1 and 2 can become snap targets.
 * Other layout managers fall back to LinearSnapHelper's own choice.
 */
package ca.lorsazo.customer.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class DeliverySnapHelper : LinearSnapHelper() {
    private lateinit var helper: OrientationHelper
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.let {
            // Built before super so it exists when snapping starts; a null recyclerView leaves it
            // unset.
            helper = OrientationHelper.createVerticalHelper(recyclerView.layoutManager)
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // The x distance is always 0. The y distance is the item's decorated top minus the top
        // padding, e.g. top 150 and padding 20 gives a 130 px scroll.
        val result = IntArray(2)
        result[0] = 0
        result[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return result
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var snapView: View? = null
        if (layoutManager is LinearLayoutManager) {
            val position = layoutManager.findFirstVisibleItemPosition()
            val view = layoutManager.findViewByPosition(position)
            if (view != null) {
                // True when at least half of the item is still on screen, e.g. height 400 and end
                // 250 gives 250 >= 200.
                val isPastHalfFrame =
                    (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2)
                val itemNotPartiallyVisible = helper.getDecoratedEnd(view) > 0

                // If position 1 is at least half visible it snaps to itself, otherwise to position
                // 2, which can be null if it is not laid out. Position 2 snaps only when at least
                // half visible. Every other case returns null, so no snap happens.
                if (position == 1 && (isPastHalfFrame && itemNotPartiallyVisible)) {
                    snapView = view
                } else if (position == 1 && !(isPastHalfFrame && itemNotPartiallyVisible)) {
                    snapView = layoutManager.findViewByPosition(2)
                } else if (position == 2 && (isPastHalfFrame && itemNotPartiallyVisible)) {
                    snapView = view
                }
            }
        } else snapView = super.findSnapView(layoutManager)
        return snapView
    }

}
