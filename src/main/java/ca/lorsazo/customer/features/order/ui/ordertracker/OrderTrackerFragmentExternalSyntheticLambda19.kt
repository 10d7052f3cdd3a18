/*
 * An RxJava Consumer that hands each item and the Function1 it was built with to a static handler
 * chosen by the id. Because both fields are fixed, repeated emissions always take the same route.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda19(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 maps to OrderTrackerFragment and 1 to CheckoutRewardsFragment; anything else, for
        // example 5, is sent to YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$tOsQRz5VD4V_oVnC8awTfsjO9XQ`(`f$0`, obj)
            1 -> CheckoutRewardsFragment.`$r8$lambda$qv9CHf92_AroAczCWh_wB_Hz8Lk`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$6avcKf5fEIe_QLSSPfPxjqJUj1I`(`f$0`, obj)
        }
    }
}
