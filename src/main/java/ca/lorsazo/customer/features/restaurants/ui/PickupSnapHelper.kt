/*
 * Snaps a vertical list to fixed anchors at adapter positions 0, 1 and 4, and drives flings toward
 * them with a slower, decelerating smooth scroller. attachToRecyclerView stores the list and a
 * vertical OrientationHelper that every other method uses, so it must run first. onFling gets a
 * target from findTargetSnapPosition, adjusts it near the top, and starts the scroller built by
 * createScroller. findSnapView decides where the list settles after a drag. The views at positions
 * 1 and 4 are remembered while laid out, so they can still be returned once those rows scroll out
 * of the layout.
 */
package ca.lorsazo.customer.features.restaurants.ui

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import ca.lorsazo.customer.core_android.extensions.getFirstVisiblePosition
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PickupSnapHelper : LinearSnapHelper() {

    /**
     * These hold the last views found at positions 1 and 4. They are only ever overwritten and
     * never cleared.
     */
    private var secondView: View? = null
    private var fifthView: View? = null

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
        // Only a vertical offset is produced. It moves the target's decorated top onto the top
        // padding.
        return intArrayOf(0, helper.getDecoratedStart(targetView) - helper.startAfterPadding)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(recyclerView.context) {
            /**
             * Speed per pixel is 50 divided by densityDpi. For example, at 420 dpi that is about
             * 0.119 ms per pixel, which scrolls slower than LinearSmoothScroller's default.
             */
            private val MILLISECONDS_PER_INCH = 50f
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            /**
             * Once the target is laid out, this reuses the snap distance so the scroll ends with
             * the view at the top padding. A zero distance gives zero time, and then no action
             * update is made.
             */
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                val layoutManager = recyclerView.layoutManager!!
                val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dy = snapDistances.get(1)
                val time = calculateTimeForDeceleration(abs(dy))
                if (time > 0) {
                    action.update(0, dy, time, mDecelerateInterpolator)
                }
            }
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is LinearLayoutManager) {
            // These cache lookups happen before the first-visible check, so the stored views
            // refresh on every call in which those rows are laid out.
            val secondItemView = layoutManager.findViewByPosition(1)
            if (secondItemView != null) {
                secondView = secondItemView
            }

            val fivethItemView = layoutManager.findViewByPosition(4)
            if (fivethItemView != null) {
                fifthView = fivethItemView
            }

            val targetPosition = layoutManager.findFirstVisibleItemPosition()
            if (targetPosition != RecyclerView.NO_POSITION) {
                val targetView = layoutManager.findViewByPosition(targetPosition)

                // Mostly visible means the bottom edge is at least half the item's height past the
                // start. For example, a 200-pixel item ending at 120 counts.
                val isMostVisible = (helper.getDecoratedEnd(targetView) >= (helper.getDecoratedMeasurement(targetView)/2))
                val isItemPartiallyVisible = isMostVisible && helper.getDecoratedEnd(targetView) > 0

                // Position 0 snaps to itself when mostly visible, or else to the cached position-1
                // view. Position 1 snaps to itself. Position 2 goes back to 1 when mostly visible,
                // or else forward to 4. Position 3 goes to 4. Position 4 snaps to itself only when
                // mostly visible. Anything else returns null and leaves the list where it stopped.
                if (targetPosition == 0 && isItemPartiallyVisible) {
                    targetView
                } else if (targetPosition == 0 && !isItemPartiallyVisible) {
                    secondView
                } else if (targetPosition == 1){
                    targetView
                } else if (targetPosition == 2 && isItemPartiallyVisible) {
                    secondView
                } else if (targetPosition == 2 && !isItemPartiallyVisible) {
                    fifthView
                } else if (targetPosition == 3){
                    fifthView
                } else if (targetPosition == 4 && isItemPartiallyVisible) {
                    targetView
                } else {
                    null
                }
            } else {
                null
            }

        } else {
            super.findSnapView(layoutManager)
        }
    }

    /**
     * The fling jump is added to a base position and clamped to 0 through itemCount minus 1.
     * NO_POSITION tells onFling that there is no usable target.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        // This calls LinearSnapHelper's own findSnapView, not the anchor-based override above. The
        // base position is therefore the view closest to the list's center.
        val currentView = super.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }
        val vectorProvider = layoutManager as ScrollVectorProvider

        val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            ?: // cannot get a vector for the final item
            return RecyclerView.NO_POSITION

        var deltaJump = 0
        if (layoutManager.canScrollVertically()) {
            deltaJump = estimateNextPositionDiffForFling(layoutManager, helper, velocityY)

            // A negative y vector toward the last item means positions increase upward on screen,
            // so the jump direction is flipped.
            if (vectorForEnd.y < 0) {
                deltaJump = -deltaJump
            }
        }
        // A zero jump means the fling would not travel even one item, or the layout cannot scroll
        // vertically.
        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION
        }

        // For example, a current position of 3 with a jump of -5 gives -2, which is clamped to 0.
        var targetPos = currentPosition + deltaJump
        if (targetPos < 0) {
            targetPos = 0
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1
        }
        return targetPos
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val mFirstVisibleItem = recyclerView.getFirstVisiblePosition()

        var targetPos = findTargetSnapPosition(layoutManager, velocityX, velocityY)

        // A downward fling from the first row always targets position 1. An upward fling that
        // would land on 0 while the first visible row is beyond 1 is also redirected to 1.
        if (mFirstVisibleItem == 0 && velocityY > 0) {//down
            targetPos = 1
        } else if (mFirstVisibleItem > 1 && targetPos == 0 && velocityY < 0) {
            targetPos = 1
        }

        var doSmooth = false
        // Only targets 0 to 4 flung faster than minFlingVelocity are handled here. Returning
        // false, including for NO_POSITION (-1), lets RecyclerView run its normal fling.
        if (targetPos >= 0 && targetPos < 5) {
            val absVelY = Math.abs(velocityY)
            doSmooth = absVelY > recyclerView.minFlingVelocity
        }

        if (doSmooth) {
            val smoothScroller: RecyclerView.SmoothScroller = createScroller(layoutManager)
            smoothScroller.targetPosition = targetPos
            layoutManager.startSmoothScroll(smoothScroller)
        }

        return doSmooth
    }

    private fun estimateNextPositionDiffForFling(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper,
                                                 velocityY: Int): Int {
        // calculateScrollDistance gives the x and y distance the fling would travel. Because x
        // velocity is passed as 0, the larger component is normally y.
        val distances: IntArray = calculateScrollDistance(0, velocityY)
        val distancePerChild = computeDistancePerChild(layoutManager, helper)
        if (distancePerChild <= 0) {
            return 0
        }
        val distance =
            if (Math.abs(distances.get(0)) > Math.abs(distances.get(1))) distances.get(0) else distances.get(1)
        // For example, a 900-pixel fling with 300 pixels per child rounds to a jump of 3. rint
        // rounds halves to the even neighbour.
        return Math.rint((distance / distancePerChild).toDouble()).toInt()
    }

    /**
     * Estimates the average item height. It divides the span from the lowest-position child's edge
     * to the highest-position child's edge by the number of positions between them. For example,
     * positions 2 to 6 spanning 0 to 1000 give 200.
     */
    private fun computeDistancePerChild(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): Float {
        var minPosView: View? = null
        var maxPosView: View? = null
        var minPos = Int.MAX_VALUE
        var maxPos = Int.MIN_VALUE
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return INVALID_DISTANCE
        }
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)!!
            val pos = layoutManager.getPosition(child)
            if (pos == RecyclerView.NO_POSITION) {
                continue
            }
            //Find the first child with the lowest adapter position
            if (pos < minPos) {
                minPos = pos
                minPosView = child
            }
            //Find the first child with the highest adapter position
            if (pos > maxPos) {
                maxPos = pos
                maxPosView = child
            }
        }

        // We didn't find any children with a valid position
        if (minPosView == null || maxPosView == null) {
            return INVALID_DISTANCE
        }
        // min and max are used because in a reversed layout the lowest position can sit lower on
        // screen than the highest.
        val start = min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView))
        val end = max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView))
        val distance = end - start

        // A zero span gives no usable per-child distance.
        return if (distance == 0) {
            INVALID_DISTANCE
        } else 1f * distance / (maxPos - minPos + 1)
    }

    companion object {
        const val INVALID_DISTANCE = 1f
    }
}
