/*
 * Keeps running totals of item heights for adapter positions 0 through maxPosition, so the
 * vertical scroll offset is exact while the first visible item is among them. onLayoutCompleted
 * records the totals after each layout pass, and computeVerticalScrollOffset adds them to the
 * first visible view's offset. Past that range, the default estimate is used. The totals are saved
 * and restored along with the parent state.
 */
package ca.lorsazo.customer.extras.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize
import kotlin.math.max

@Suppress("UnsafeOptInUsageError")
class LinearLayoutManagerWithAccurateOffset(
    context: Context
) : LinearLayoutManager(context) {

    init {
        isItemPrefetchEnabled = true
        // Prefetches maxPosition + 1 items, the same range whose heights are tracked.
        initialPrefetchItemCount = maxPosition + 1
    }

    // Cumulative heights of the first items, indexed by adapter position
    private var heights = IntArray(size = 1)

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val position = findFirstVisibleItemPosition()
        return if (position <= maxPosition) {
            val view = findViewByPosition(position)
            // A partly scrolled-off view has a negative y. Example: y = -40 at position 3 with
            // heights[2] = 300 gives 340.
            val y = -(view?.y?.toInt() ?: 0)
            y + heights.safeGetHeight(position - 1)
        } else {
            super.computeVerticalScrollOffset(state)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        (0 until childCount)
            .map(this::getChildAt)
            .mapNotNull { view -> view?.let { it to getPosition(it) } }
            .filter { (_, position) -> position <= maxPosition }
            .forEach { (view, position) ->
                if (position >= heights.size) {
                    val oldSize = heights.size
                    // Example: size 1 and position 5 grow the array to max(2, 6) = 6.
                    val newSize = max(heights.size * 2, position + 1)
                    heights = heights.copyOf(newSize)
                    (oldSize until heights.size).forEach { heights[it] = heights[oldSize - 1] }
                }
                // Each total builds on the one at position - 1, which is 0 for position 0.
                heights[position] = view.height + heights.safeGetHeight(position - 1)
            }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // The cast throws if the state did not come from onSaveInstanceState.
        val savedState = parcelable as SavedState
        super.onRestoreInstanceState(savedState.parent)
        heights = savedState.heights
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            parent = super.onSaveInstanceState() as LinearLayoutManager.SavedState,
            heights = heights
        )

    @SuppressLint("RestrictedApi")
    @Parcelize
    data class SavedState(
        val parent: LinearLayoutManager.SavedState,
        val heights: IntArray
    ) : Parcelable

    companion object {
        const val maxPosition = 7
    }

    /**
     * Any index outside the array returns 0.
     */
    private fun IntArray.safeGetHeight(position: Int): Int =
        position
            .takeUnless { position < 0 || position > size - 1 }
            ?.let { get(it) }
            ?: 0
}
