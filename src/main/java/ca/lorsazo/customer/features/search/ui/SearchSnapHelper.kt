package ca.lorsazo.customer.features.search.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearSnapHelper that decides on the first item being at least half visible
 * whether to snap back to it or forward to the next item.
 */
class SearchSnapHelper : LinearSnapHelper() {

    /**
     * Kept only so a non-null RecyclerView passed in stays referenced; detaching with null leaves
     * it and the helper as they were.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set only in attachToRecyclerView with a non-null view; the overrides below throw if reached
     * before that.
     */
    private lateinit var helper: OrientationHelper

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            this.recyclerView = recyclerView
            // Always vertical, so both snap calculations use the y axis whatever the layout
            // manager's orientation.
            this.helper = OrientationHelper.createVerticalHelper(recyclerView.layoutManager)
        }

        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Aligns the target's decorated top with the padded start, no horizontal move. E.g. start
        // 40, padding 16 gives a scroll of 24.
        return intArrayOf(0, helper.getDecoratedStart(targetView) - helper.startAfterPadding)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var snapView: View? = null

        if (layoutManager is LinearLayoutManager) {
            // On an empty list this is NO_POSITION, the lookup finds no view and nothing snaps.
            val firstChildPosition = layoutManager.findFirstVisibleItemPosition()
            val firstChild: View? = layoutManager.findViewByPosition(firstChildPosition)

            firstChild?.let {
                val pendingSpaceToReachTop = helper.getDecoratedEnd(it)
                // For a 200px item, an end at 120 keeps it (120 >= 100) while an end at 80 moves
                // on to item 1.
                val targetChildVisibleEnough: Boolean = (pendingSpaceToReachTop >= helper.getDecoratedMeasurement(it) / 2 && helper.getDecoratedEnd(it) > 0)

                // Snapping happens only while item 0 is the first visible one; deeper in the list
                // null leaves the scroll where it stops.
                snapView = when {
                    // Snap back to the first child while at least half of it is visible
                    firstChildPosition == 0 && targetChildVisibleEnough -> firstChild
                    // Otherwise move forwards to the next child
                    firstChildPosition == 0 && !targetChildVisibleEnough -> layoutManager.findViewByPosition(1)
                    else -> null
                }
            }

            return snapView
        } else {
            // Other layout managers get LinearSnapHelper's default center snap.
            snapView = super.findSnapView(layoutManager)
            return snapView
        }
    }
}
