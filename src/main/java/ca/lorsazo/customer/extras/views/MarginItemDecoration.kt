/*
 * Offsets each RecyclerView item by its own padding, with edgePadding replacing the top padding of
 * the first item and the bottom padding of the last.
 */
package ca.lorsazo.customer.extras.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val edgePadding: Int): RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    val itemCount = state.itemCount
    val childAdapterPosition = parent.getChildAdapterPosition(view)
    // Detached views and empty lists keep whatever offsets the superclass set.
    if (childAdapterPosition == RecyclerView.NO_POSITION || itemCount <= 0) return

    // With a single item, position 0 matches the first branch, so only its top gets edgePadding.
    when (childAdapterPosition) {
      // add the edge padding above the first item
      0 -> outRect.set(view.paddingLeft, edgePadding, view.paddingRight, view.paddingBottom)
      // add the edge padding below the last item
      (itemCount - 1) -> outRect.set(view.paddingLeft, view.paddingTop, view.paddingRight, edgePadding)
      else -> outRect.set(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

  }
}
