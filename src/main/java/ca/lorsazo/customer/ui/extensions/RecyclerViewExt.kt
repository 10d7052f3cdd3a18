/*
 * RecyclerView helpers: a lambda scroll listener, a lookup of the first or last fully visible
 * item, and a smooth scroll that snaps a position to an edge.
 */
package ca.lorsazo.customer.ui.extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.doOnScroll(onScroll: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScroll(recyclerView, dx, dy)
        }
    }
    // Each call adds another listener, so calling this twice invokes both lambdas.
    addOnScrollListener(scrollListener)
}

/**
 * Returns null for a layout manager that is not a LinearLayoutManager.
 */
fun RecyclerView.LayoutManager.getItemCompletelyVisible(firstItem: Boolean = false): Int? {
    return when (firstItem) {
        true -> (this as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        false -> (this as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
    }
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    // Halts any running scroll so the new one starts from rest.
    stopScroll()
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
        // Milliseconds per pixel, independent of screen density: 1000 px takes about 100 ms.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 0.1f
    }.apply {
        targetPosition = position
    }
    layoutManager?.startSmoothScroll(smoothScroller)
}
