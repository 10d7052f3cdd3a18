/*
 * An RxJava Consumer that forwards each item, after casting it and the captured value, to one of
 * two static handlers chosen by the id.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda8(obj: Any, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Any = obj

    override fun accept(obj: Any) {
        // With id 0 the captured value must be a Function1. With any other id it must be a
        // CheckoutRewardsViewModelImpl and the item must be Unit, else the cast throws.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$knESMj_lfeNH_Flf5_GDNqbU_50`(`f$0` as Function1<*, *>, obj)
            else -> CheckoutRewardsViewModelImpl.`$r8$lambda$bFtf_YAIhiHfaSz7HjX5KVZ4awY`(`f$0` as CheckoutRewardsViewModelImpl, obj as Unit)
        }
    }
}
