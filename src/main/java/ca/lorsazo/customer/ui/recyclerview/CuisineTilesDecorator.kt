/*
 * Offsets every list item so that a tile of fixed height sits vertically centred in the
 * RecyclerView. Each item also gets a fixed gap on its right, and only the item at adapter
 * position 0 gets extra left padding.
 */
package ca.lorsazo.customer.ui.recyclerview

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorretor.lorsazo_android.R

class CuisineTilesDecorator(val resources: Resources) : RecyclerView.ItemDecoration() {
    private val startPadding: Int = resources.getDimension(R.dimen.vct_tiles_extra_start_padding).toInt()
    private val tileHeight = resources.getDimension(R.dimen.vct_tiles_height).toInt()
    private val spacing = resources.getDimension(R.dimen.vct_tiles_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Splits the leftover height evenly between top and bottom: a 200 px list with 160 px
        // tiles gets 20 px above and 20 px below.
        outRect.top = (parent.height - tileHeight)/2
        outRect.bottom = outRect.top

        if (position == 0) {
            outRect.left = startPadding
        }
        outRect.right = spacing
    }
}
