/*
 * Styles a static section handle: its container clips to a rounded outline, and its marker gets
 * the bottom-sheet marker drawable. All the work happens once in init, because the holder has no
 * bind method, so its look stays the same when the holder is reused.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewSectionHandlerBinding

internal data class SectionHandlerVH(val binding: ViewSectionHandlerBinding) : RestaurantListViewHolder(binding.root) {

    init {
        // The radius is read once and captured by the outline provider, so every outline it
        // produces uses the same value.
        val roundBorderRadius = binding.root.context.resources.getDimension(R.dimen.checkout_scroll_border_radius)
        with(binding) {
            container.apply {
                // Without clipping, the outline would only shape the shadow, not the drawn
                // content.
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    // For example, with a 100 px tall view and a 16 px radius, the rect spans 0 to
                    // 116 px, so the bottom corners fall outside the view.
                    override fun getOutline(view: View, outline: Outline) {
                        // Extends the outline below the view so only the top corners appear rounded.
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            (view.height + roundBorderRadius).toInt(),
                            roundBorderRadius
                        )
                    }
                }
            }

            marker.setBackgroundResource(R.drawable.default_bottom_sheet_marker)
        }
    }

}
