/*
 * Recomputes the GoogleMap padding each time a Unit signal arrives: 16dp on the left and right,
 * the top at the tiles pager's bottom edge, and the bottom taken from the layout guideline.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.uikit.extensions.dp
import com.google.android.gms.maps.GoogleMap
import kotlin.Unit

internal class MapPaddingHandler(
    private val googleMap: GoogleMap,
    private val fragment: OrderTrackerFragment
) : Function1<Unit, Unit> {
    override operator fun invoke(unit: Unit) {
        googleMap.setPadding(
            16.dp,
            fragment.binding.tilesPager.bottom,
            16.dp,
            fragment.binding.let {
                // Bottom padding is the gap from mapBottom's top to guidelineBottom's top, plus
                // 16dp; for example, guideline at 1800px, mapBottom at 1500px and 16.dp of 48px
                // give 348px.
                it.guidelineBottom.top - it.mapBottom.top + 16.dp
            }
        )
    }
}
