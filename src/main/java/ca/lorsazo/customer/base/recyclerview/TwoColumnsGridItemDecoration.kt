package ca.lorsazo.customer.base.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a two-column grid: [spacing] between the columns and below each row, the outer
 * edges left flush.
 */
class TwoColumnsGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position % 2 == 0) {
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
        }
        outRect.bottom = spacing
    }
}
