/*
 * Pads the map by 16.dp on the left and right, and at the top down to the tiles pager's bottom
 * edge. The bottom padding is 16.dp plus the gap between the tops of mapBottom and
 * guidelineBottom.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.uikit.extensions.dp

import com.google.android.gms.maps.GoogleMap

class SetMapPaddingAction(private val googleMap: GoogleMap, private val fragment: OrderTrackerFragment) : (Unit) -> Unit {
    /**
     * View positions are read at call time and are zero before layout. For example, tops of 1500
     * and 1800 give a bottom padding of 16.dp plus 300 px.
     */
    override fun invoke(unit: Unit) = googleMap.setPadding(
        16.dp,
        fragment.binding.tilesPager.bottom,
        16.dp,
        16.dp + (fragment.binding.guidelineBottom.top - fragment.binding.mapBottom.top)
    )
}
