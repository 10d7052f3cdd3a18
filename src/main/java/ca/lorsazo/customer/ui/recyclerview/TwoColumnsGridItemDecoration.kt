package ca.lorsazo.customer.ui.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a two-column grid: the same gap between the columns, between the rows and around
 * the edges, e.g. spacing 16 px gives 16 px everywhere, with each column's share split between
 * its two sides.
 */
class TwoColumnsGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % 2

        outRect.left = if (column == 0) spacing else spacing / 2
        outRect.right = if (column == 0) spacing / 2 else spacing
        // Only the first row gets a top gap; every row gets the gap below it.
        outRect.top = if (position < 2) spacing else 0
        outRect.bottom = spacing
    }
}
