/*
 * Tells the view model that the MPP dialog closed, passing the order id read from the fragment's
 * args at the moment of the call.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$setupMPPDialog$1$1`(
    @JvmField internal val `this$0`: OrderTrackerFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        `this$0`.vm.onMPPDialogDismissed(`this$0`.args.params.orderId)
    }
}
