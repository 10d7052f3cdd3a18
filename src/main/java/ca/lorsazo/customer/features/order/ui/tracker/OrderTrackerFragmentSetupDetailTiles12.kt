/*
 * Signals a directions request by passing Unit to the view model's getDirectionsClicked each time
 * it runs.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$setupDetailTiles$1$2`(
    @JvmField internal val `this$0`: OrderTrackerFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        `this$0`.vm.getDirectionsClicked.accept(Unit)
    }
}
