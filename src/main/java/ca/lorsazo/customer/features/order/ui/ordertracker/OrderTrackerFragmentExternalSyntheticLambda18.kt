/*
 * An RxJava Consumer that relays each emitted item, together with a captured Function1, to one of
 * three static handlers. The id given at construction chooses the handler, and the object keeps no
 * state beyond these two fields.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda18(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 selects OrderTrackerFragment and 1 selects CheckoutRewardsFragment; any id outside
        // these two reaches YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$GHid8U8lJxQvMmE8_cEv44Fv9Gs`(`f$0`, obj)
            1 -> CheckoutRewardsFragment.`$r8$lambda$qMgzGxHf_0zEf7YwpAGhTZbY3ug`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$pVai3sy3_Rx_Xj9Jr_yyIrJ9rwo`(`f$0`, obj)
        }
    }
}
