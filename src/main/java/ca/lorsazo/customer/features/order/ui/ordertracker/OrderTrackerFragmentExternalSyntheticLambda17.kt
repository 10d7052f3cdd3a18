/*
 * An RxJava Consumer that passes each item and its captured Function1 on to a static handler in
 * one of three classes. The handler is picked by the construction-time id and never changes
 * afterwards.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda17(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 goes to OrderTrackerFragment and id 1 to CheckoutRewardsFragment; all other ids,
        // not only 2, fall to YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$dsTgCQTUV5JY2EVrJFPcNdM254U`(`f$0`, obj)
            1 -> CheckoutRewardsFragment.`$r8$lambda$dWLT6QUMKQxD1I0_kf1Y47A84wk`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$Lu2UgFE9qqSoY1SIPv30zzGl480`(`f$0`, obj)
        }
    }
}
