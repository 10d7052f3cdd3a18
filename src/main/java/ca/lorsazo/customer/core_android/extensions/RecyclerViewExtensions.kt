/*
 * View and RecyclerView helpers: a one-shot callback that runs once a view has a nonzero measured
 * size, scroll helpers that post their work through a Handler after a delay, and accessors that
 * cast the layout manager to LinearLayoutManager to read visible positions or find a view. Those
 * accessors throw ClassCastException for any other layout manager, while
 * fastSmoothScrollToPosition falls back to a plain smooth scroll in that case.
 */
package ca.lorsazo.customer.core_android.extensions

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import arrow.core.toOption
import ca.lorsazo.customer.core_android.utils.ViewHelper

/**
 * The listener stays registered across layout passes until both measured dimensions are positive,
 * then removes itself before calling viewAction so the action runs only once.
 */
fun <T : View> T.afterMeasured(viewAction: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewAction()
            }
        }
    })
}

fun RecyclerView.fastSmoothScrollToPosition(targetItem: Int, delay: Long = 0L) {
    Handler().postDelayed({
        (this.layoutManager as? LinearLayoutManager).toOption().fold({
            this.smoothScrollToPosition(targetItem)
        }, {
            val currentItem = it.findFirstVisibleItemPosition()
            // Jump close to the target first so the smooth scroll covers at most 10 items
            val j : Int = when {
                // For example, with first visible item 50 and target 5, the difference of 45
                // exceeds 10, so the list jumps to 15 and smooth-scrolls the last 10 items. A
                // target within 10 items leaves j at currentItem and skips the jump.
                currentItem - targetItem > 10 -> targetItem + 10
                currentItem - targetItem < -10 -> targetItem - 10
                else -> currentItem
            }
            if(j != currentItem) {
                this.scrollToPosition(j)
            }
            // Posting defers the smooth scroll to a later message, after the instant jump has been
            // requested.
            this.post {
                this.smoothScrollToPosition(targetItem)
            }
        })
    }, delay)
}

val RecyclerView.firstCompletelyVisiblePosition: Int
    get() = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

val RecyclerView.firstVisiblePosition: Int
    get() = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

val RecyclerView.lastCompletelyVisiblePosition: Int
    get() = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

fun RecyclerView.getViewAtPosition(position: Int): View? = (layoutManager as LinearLayoutManager).run { findViewByPosition(position) }

fun inflateViewHolder(parent: ViewGroup,@LayoutRes layoutId : Int) : View {
    return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}

fun RecyclerView.scrollToPositionWithOffset(
    position: Int,
    offset: Int = 100,
    delay: Long = 200
) {
    Handler().postDelayed({
        val mScroller = object : LinearSmoothScroller(context) {

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START aligns the target item's top with the list's top before the offset
                // is added.
                return SNAP_TO_START
            }

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                // Adding the offset, converted from dp to px, stops the item that far below
                // the top edge (100 dp by default).
                val dy = super.calculateDyToMakeVisible(view, snapPreference)

                // Calculate distance plus offset
                return dy + ViewHelper.dpToPx(resources, offset)
            }
        }

        mScroller.targetPosition = position
        // The safe call means nothing scrolls if no layout manager is set.
        this.layoutManager?.startSmoothScroll(mScroller)
    },delay)

}
