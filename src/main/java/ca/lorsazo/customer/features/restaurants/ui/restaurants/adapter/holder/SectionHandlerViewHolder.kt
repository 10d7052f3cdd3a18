/*
 * Sets up a section handler row once, when the holder is built, and it has no bind method. The
 * holder clips its container to a rounded outline and gives its marker a drawable.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBinding

data class SectionHandlerViewHolder(
    val binding: ViewSectionHandlerBinding,
) : RestaurantListViewHolder(binding.root) {

    init {
        with(binding) {
            // getDimension returns the radius in pixels as a Float, and the outline below uses
            // that value.
            val borderRadius = root.context.resources.getDimension(R.dimen.checkout_scroll_border_radius)

            container.apply {
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // The outline rectangle extends borderRadius past the view's bottom edge,
                        // so only the top corners look rounded. For example, with a height of 100
                        // and a radius of 16, the outline ends at 116, and the bottom corners fall
                        // outside the clipped area.
                        outline.setRoundRect(0, 0, view.width, (view.height + borderRadius).toInt(), borderRadius)
                    }
                }
            }
            marker.setBackgroundResource(R.drawable.default_bottom_sheet_marker)
        }
    }
}
