/*
 * Snaps a vertical RecyclerView so that the item at adapter position 1 or 2 lines up with the
 * list's top padding. attachToRecyclerView builds the vertical OrientationHelper that both other
 * methods read, so it must run before any snap. findSnapView picks the view to settle on, and
 * calculateDistanceToFinalSnap turns that view into the scroll offset.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class DeliverySnapHelper : LinearSnapHelper() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var helper: OrientationHelper

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.let {
            this.recyclerView = it
            helper = OrientationHelper.createVerticalHelper(it.layoutManager)
        }

        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The horizontal component is always 0. For example, a view whose top is at 140 with 20 of
        // top padding needs a scroll of 120.
        return intArrayOf(0, helper.getDecoratedStart(targetView) - helper.startAfterPadding)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is LinearLayoutManager) {
            val targetPosition = layoutManager.findFirstVisibleItemPosition()
            val targetView = layoutManager.findViewByPosition(targetPosition)

            targetView?.let {
                // An item counts as mostly visible when its bottom edge is at least half its
                // height below the start. For example, a 300-pixel item ending at 160 qualifies.
                val isMostVisible = (helper.getDecoratedEnd(it) >= (helper.getDecoratedMeasurement(it)/2))
                    val isItemPartiallyVisible = isMostVisible && helper.getDecoratedEnd(it) > 0

            // If first visible is position 1 and mostly visible, it snaps to itself; otherwise it
            // snaps to position 2 when that view is laid out. Position 2 snaps to itself only when
            // mostly visible. Every other case yields null, so no snap happens.
            if (targetPosition == 1 && isItemPartiallyVisible) {
                return@let it
            } else if (targetPosition == 1 && !isItemPartiallyVisible){
                return@let layoutManager.findViewByPosition(targetPosition + 1)
            } else if (targetPosition == 2 && isItemPartiallyVisible) {
                return@let it
            }
                return@let null
            }

        } else {
            super.findSnapView(layoutManager)
        }
    }
}
