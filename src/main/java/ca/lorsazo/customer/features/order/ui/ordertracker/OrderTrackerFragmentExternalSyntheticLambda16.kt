/*
 * An RxJava Consumer that forwards each emitted item and the captured Function1 to one of three
 * static handlers. The id fixed at construction makes the choice, and there is no other state.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda16(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 reaches OrderTrackerFragment and id 1 CheckoutRewardsFragment; 2 and every other
        // value go to YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$GSulJuTvMveLw4wK6Eslra4kNew`(`f$0`, obj)
            1 -> CheckoutRewardsFragment.`$r8$lambda$X2OlVgg4adV56EB2tLwOzsxypRA`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$niFQkrKHs3s75_I31lYja8DE22I`(`f$0`, obj)
        }
    }
}
