/*
 * Adds horizontal gaps around each carousel tile. Every tile gets spacing on its right. The first
 * tile also gets edge padding on its left, and the last tile gets edge padding on its right
 * instead of the spacing.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorretor.lorsazo_android.R

class CategoriesTilesDecorator(val resources: Resources) : RecyclerView.ItemDecoration() {

    private val edgePadding =
        resources.getDimension(R.dimen.top_navigation_extra_edge_padding).toInt()
    private val spacing =
        resources.getDimension(R.dimen.top_navigation_tiles_spacing).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        outRect.right = spacing

        if (pos == 0) {
            outRect.left = edgePadding
        }
        // Example: with 5 items the last tile has position 4, and 4 >= 4 replaces its spacing with
        // edge padding.
        if (pos >= state.itemCount - 1) {
            outRect.right = edgePadding
        }
    }
}
