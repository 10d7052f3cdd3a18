package ca.lorsazo.customer.ui.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of the given height in pixels below every item but the last.
 */
class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position != (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
