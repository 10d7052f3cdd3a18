/*
 * Applies a padding rectangle to the Google map and lifts the my-location button to match. The
 * button's bottom margin is the rectangle's bottom inset plus a dimension read through the
 * fragment's optional binding.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import com.google.android.gms.maps.GoogleMap
import com.lorretor.lorsazo_android.R

internal class FabMarginUpdater(
    val googleMap: GoogleMap,
    val fragment: PickupMapFragment
) : (Rect) -> Unit {
  override fun invoke(rect: Rect) {
    googleMap.setPadding(rect.left, rect.top, rect.right, rect.bottom)
    val fabMyLocation = fragment.binding.fabMyLocation
    val bottom = rect.bottom
    val option = fragment.bindingOpt
    val dimensionPixelSize = option.map { it.root.resources.getDimensionPixelSize(R.dimen.checkout_scroll_border_radius) }
    // When the optional binding is absent the extra margin is 0. Example: a bottom inset of 120 px
    // with a 24 px dimension gives a 144 px margin.
    val margin = dimensionPixelSize.fold({ 0 }, { it })
    fabMyLocation.setMarginBottom(bottom + margin)
  }
}
