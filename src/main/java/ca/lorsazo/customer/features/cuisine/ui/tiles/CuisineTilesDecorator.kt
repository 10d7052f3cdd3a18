/*
 * Sets horizontal gaps between cuisine tiles in a RecyclerView. The first tile gets an extra left
 * inset and every tile gets the same right gap, both read from dimension resources once when the
 * decorator is built.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorretor.lorsazo_android.R

class CuisineTilesDecorator(val resources: Resources) : RecyclerView.ItemDecoration() {
    private val startPadding =
        resources.getDimension(R.dimen.vct_tiles_extra_start_padding).toInt()
    private val spacing = resources.getDimension(R.dimen.vct_tiles_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        outRect.top = outRect.top
        outRect.bottom = outRect.bottom
        // Only adapter position 0 gets the inset, so a view with no adapter position (-1) gets
        // none.
        if (position == 0) {
            outRect.left = startPadding
        }
        outRect.right = spacing
    }
}
