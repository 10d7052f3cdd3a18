/*
 * Hands each list of map paths straight to the view model's setPointsToCourierPaths, without
 * filtering or copying it here.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.model.MapPath
import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$setupMap$1$10$1`(
    @JvmField internal val `this$0`: OrderTrackerFragment
) : Lambda<Unit>(1), Function1<List<MapPath>, Unit> {

    override fun invoke(it: List<MapPath>) {
        `this$0`.vm.setPointsToCourierPaths(it)
    }
}
