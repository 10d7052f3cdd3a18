/*
 * Extension helpers for RecyclerView: a lambda-based scroll listener, a lookup of the first or
 * last fully visible item, and a smooth scroll that brings a target item to a chosen edge. The
 * visibility lookup uses the RecyclerViewItemPosition enum to pick which end of the list to check.
 */
package ca.lorsazo.customer.uikit.extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Each call adds a separate listener, so calling it twice makes both lambdas run on every scroll
 * event.
 */
fun RecyclerView.doOnScroll(onScroll: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScroll(recyclerView, dx, dy)
        }
    })
}

/**
 * Returns null when the layout manager is not a LinearLayoutManager. Otherwise it returns the
 * manager's answer, which is RecyclerView.NO_POSITION (-1) when no item is fully visible.
 */
fun RecyclerView.LayoutManager.getItemCompletelyVisible(
    recyclerViewItemPosition: RecyclerViewItemPosition = RecyclerViewItemPosition.LAST,
): Int? = when (recyclerViewItemPosition) {
    RecyclerViewItemPosition.FIRST -> (this as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
    RecyclerViewItemPosition.LAST -> (this as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
}

/**
 * @param snapMode: Use [LinearSmoothScroller] snap values to define snap position
 */
fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
) {
    // Stopping first keeps an ongoing fling or smooth scroll from competing with the new one.
    stopScroll()
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
        // The value is milliseconds per pixel, so a 1000 px distance takes about 100 ms whatever
        // the screen density.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 0.1f
    }
    smoothScroller.targetPosition = position
    // If no layout manager is attached, nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}
