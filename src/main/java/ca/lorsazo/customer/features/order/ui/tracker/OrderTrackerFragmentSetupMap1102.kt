/*
 * Redraws the courier route once line colors arrive. It removes every polyline the view model
 * holds, then draws each captured path using its position and the colors, and finally stores the
 * new polylines as courierPaths. Removal must come first, because courierPaths is overwritten
 * afterwards and the old lines would otherwise stay on the map with no reference left to remove
 * them.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

import common.feature.orderTracker.model.MapPath
import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$setupMap$1$10$2`(
    @JvmField internal val `this$0`: OrderTrackerFragment,
    @JvmField internal val `$paths`: List<MapPath>,
    @JvmField internal val `$googleMap`: GoogleMap?
) : Lambda<Unit>(1), Function1<List<Int>, Unit> {

    override fun invoke(colors: List<Int>) {
        for (polyline in `this$0`.vm.courierPaths) {
            polyline.remove()
        }
        val vm = `this$0`.vm
        val destination = ArrayList<Polyline>(`$paths`.size)
        for (item in `$paths`) {
            // indexOf gives the position of the first path equal to item, which for distinct paths
            // is its place in the list, starting at 0.
            val index = `$paths`.indexOf(item)
            // The map is forced non-null here, so a null map passes without error only when paths
            // is empty, and courierPaths then ends up empty.
            destination.add(OrderTrackerAndroidViewModelImpl.addToMap(item, `$googleMap`!!, index, colors))
        }
        vm.courierPaths = destination.toMutableList()
    }
}
