/*
 * Snaps a vertical list so that the chosen item's decorated top meets the padded start edge.
 * attachToRecyclerView must run with a non-null list before any snapping, because it creates the
 * vertical OrientationHelper that both overrides read. That helper is built from the layout
 * manager present at attach time.
 */
package ca.lorsazo.customer.fragments.search

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class SearchSnapHelper : LinearSnapHelper() {

    private lateinit var helper: OrientationHelper

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            helper = OrientationHelper.createVerticalHelper(recyclerView.layoutManager)
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The x distance is always 0; y is how far the item's top lies past the padded start, e.g.
        // a top of 40 with padding 16 gives a 24 px scroll.
        return intArrayOf(0, helper.getDecoratedStart(targetView) - helper.startAfterPadding)
    }

    // Snaps only while the first item is visible: to it when at least half of it shows, otherwise to the second item.
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var view: View? = null
        if (layoutManager is LinearLayoutManager) {
            val position = layoutManager.findFirstVisibleItemPosition()

            val visibleView = layoutManager.findViewByPosition(position)

            if (visibleView != null) {
                // Compares the item's visible bottom edge with half its height: a 200 px item
                // ending at 120 is kept, while one ending at 80 moves on to the second item.
                val shouldSwitch = (helper.getDecoratedEnd(visibleView) >= (helper.getDecoratedMeasurement(visibleView) / 2)
                        && helper.getDecoratedEnd(visibleView) > 0)

                if (position == 0 && shouldSwitch) {
                    view = visibleView
                } else if (position == 0 && !shouldSwitch) {
                    view = layoutManager.findViewByPosition(1)
                }
            }
        } else {
            view = super.findSnapView(layoutManager)
        }

        return view
    }

}
