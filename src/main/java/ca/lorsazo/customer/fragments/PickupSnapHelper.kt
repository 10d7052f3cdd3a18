/*
 * Snaps a vertical list so that an item's top edge rests on the list's top padding, choosing among
 * a few fixed snap points near the top instead of centring. After a drag, findSnapView picks a
 * target from the first visible position and how much of that item still shows. onFling estimates
 * a target with findTargetSnapPosition, redirects some flings to position 1, and snaps only for
 * targets 0 to 4 using the decelerating scroller from createScroller. attachToRecyclerView must
 * run first with a non-null list, because it fills the lateinit recyclerView and helper that the
 * other methods read.
 */
package ca.lorsazo.customer.fragments

import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.getFirstVisiblePosition

class PickupSnapHelper : LinearSnapHelper() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var helper: OrientationHelper

    /**
     * These hold the last views found at positions 1 and 4, and stay null until such a view is
     * laid out; findSnapView snaps to them.
     */
    private var secondView: View? = null
    private var fifthView: View? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            this.recyclerView = recyclerView
            helper = OrientationHelper.createVerticalHelper(recyclerView.layoutManager)
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Only the y entry is non-zero: the target's decorated top minus the top padding. For
        // example, a view starting at 340 with 16 of padding scrolls 324 pixels.
        val outScrollOffset = IntArray(2)
        outScrollOffset[0] = 0

        // Calculate the distance to the final snap position.
        outScrollOffset[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding

        return outScrollOffset
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var centerView: View? = null

        if (layoutManager is LinearLayoutManager) {
            // Save second view to update snap point.
            layoutManager.findViewByPosition(1)?.let {
                secondView = it
            }

            // Save fifth view to update snap point.
            layoutManager.findViewByPosition(4)?.let {
                fifthView = it
            }

            // Get position of 1st visible list item.
            val position = layoutManager.findFirstVisibleItemPosition()

            if (position != RecyclerView.NO_POSITION) {
                val view = layoutManager.findViewByPosition(position)
                // True when the item's decorated bottom edge is positive and at least half its
                // decorated height, so at least half of it still shows. For example, a 200px item
                // ending at 80 fails, since 80 < 100.
                val containsHalfHeaderView =
                    helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2
                        && helper.getDecoratedEnd(view) > 0

                // Position 1, or position 0 or 4 with at least half showing, keeps that view.
                // Position 0 mostly hidden, or position 2 at least half showing, goes to the
                // cached position-1 view. Position 2 mostly hidden, or position 3, goes to the
                // cached position-4 view. Any other case, such as position 5, leaves centerView
                // null, so no snap happens.
                when {
                    // Keep the 1st visible view itself.
                    (position == 0 && containsHalfHeaderView) || position == 1 || (position == 4 && containsHalfHeaderView) -> {
                        centerView = view
                    }
                    // Snap to the saved 2nd view.
                    (position == 0 && !containsHalfHeaderView) || (position == 2 && containsHalfHeaderView) -> {
                        centerView = secondView
                    }
                    // Snap to the saved 5th view.
                    (position == 2 && !containsHalfHeaderView) || position == 3 -> {
                        centerView = fifthView
                    }
                }
            }
        } else {
            centerView = super.findSnapView(layoutManager)
        }

        return centerView
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = recyclerView.getFirstVisiblePosition()
        var targetPos =
            findTargetSnapPosition(layoutManager, velocityX, velocityY)

        // Flinging down from the header, or back up to the header from further down,
        // snaps to position 1 instead.
        if ((firstVisibleItemPosition == 0 && velocityY > 0) || (firstVisibleItemPosition > 1 && targetPos == 0 && velocityY < 0)) {
            targetPos = 1
        }

        // A snap needs a target from 0 to 4 and a speed above the list's minimum fling velocity;
        // NO_POSITION (-1) fails the range check. Returning false leaves the fling to
        // RecyclerView's normal handling.
        val lastPos = 4
        val firstPos = 0
        val doSnap = targetPos in firstPos..lastPos &&
            Math.abs(velocityY) > recyclerView.minFlingVelocity
        if (doSnap) {
            val smoothScroller = createScroller(layoutManager)
            smoothScroller.targetPosition = targetPos
            layoutManager.startSmoothScroll(smoothScroller)
        }
        return doSnap
    }

    override fun createScroller(
        layoutManager:
        RecyclerView.LayoutManager?
    ): RecyclerView.SmoothScroller {
        val context = recyclerView.context
        return object : LinearSmoothScroller(context) {
            private val MILLISECONDS_PER_INCH = 50f
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action
            ) {
                val snapDistances = calculateDistanceToFinalSnap(
                    recyclerView.layoutManager!!, targetView
                )
                // dx holds the vertical distance snapDistances[1] and is passed as dy to update;
                // nothing is updated when the computed time is 0.
                val dx = snapDistances[1]

                val time = calculateTimeForDeceleration(Math.abs(dx))
                if (time > 0) {
                    action.update(0, dx, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Gives milliseconds per pixel: 50 ms per inch divided by pixels per inch, e.g.
                // 0.125 ms per pixel at 400 dpi.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        // The current view comes from LinearSnapHelper's centre-based findSnapView, not from this
        // class's top-based override.
        val currentView = super.findSnapView(layoutManager)
        if (currentView != null) {
            val currentPosition = layoutManager.getPosition(currentView)
            if (currentPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION
            }

            val lastPos = itemCount - 1
            val vectorForEnd = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider).computeScrollVectorForPosition(lastPos)
            if (vectorForEnd != null) {
                var deltaJump: Int
                if (layoutManager.canScrollVertically()) {
                    deltaJump = estimateNextPositionDiffForFling(
                        layoutManager, helper, velocityY
                    )
                    // A negative y vector toward the last item means positions grow upward, so the
                    // jump's sign is flipped.
                    if (vectorForEnd.y < 0) {
                        deltaJump = -deltaJump
                    }
                } else {
                    deltaJump = 0
                }

                if (deltaJump == 0) {
                    return RecyclerView.NO_POSITION
                }

                // The target is clamped to the adapter range: with current position 2, a jump of 3
                // and 4 items, 5 is lowered to 3.
                var targetPos = currentPosition + deltaJump
                if (targetPos < 0) {
                    targetPos = 0
                }
                if (targetPos >= itemCount) {
                    targetPos = lastPos
                }
                return targetPos
            }
        }
        return RecyclerView.NO_POSITION
    }

    private fun estimateNextPositionDiffForFling(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper,
        velocityY: Int
    ): Int {
        // calculateScrollDistance projects how far the fling would travel in pixels; x velocity is
        // 0, and the larger-magnitude component is used.
        val distances = calculateScrollDistance(0, velocityY)
        val distancePerChild = computeDistancePerChild(layoutManager, helper)
        if (distancePerChild <= 0) {
            return 0
        }
        val distance: Int = if (Math.abs(distances[0]) > Math.abs(distances[1])) {
            distances[0]
        } else {
            distances[1]
        }
        // An Int divided by a Float gives a Float, rounded to whole items: 900 px at 300 px per
        // child gives 3.
        return Math.round(distance / distancePerChild)
    }

    private fun computeDistancePerChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): Float {
        var minPosView: View? = null
        var maxPosView: View? = null
        var minPos = Int.MAX_VALUE
        var maxPos = Int.MIN_VALUE
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return INVALID_DISTANCE
        }

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val pos = layoutManager.getPosition(child!!)
            if (pos != RecyclerView.NO_POSITION) {
                if (pos < minPos) {
                    minPos = pos
                    minPosView = child
                }
                if (pos > maxPos) {
                    maxPos = pos
                    maxPosView = child
                }
            }
        }

        return if (minPosView == null || maxPosView == null) {
            INVALID_DISTANCE
        } else {
            val start = Math.min(
                helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView)
            )
            val end = Math.max(
                helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView)
            )
            // This is the average item height over the covered positions; for example, positions 2
            // to 5 spanning 0 to 800 give 800 / 4 = 200.
            val distance = end - start
            if (distance == 0) {
                INVALID_DISTANCE
            } else 1.toFloat() * distance / (maxPos - minPos + 1)
        }
    }

    companion object {
        /**
         * Returned when no span can be measured. Because it is positive, it passes the <= 0 check
         * in estimateNextPositionDiffForFling, and the fling distance is then divided by 1.
         */
        const val INVALID_DISTANCE = 1f
    }
}
