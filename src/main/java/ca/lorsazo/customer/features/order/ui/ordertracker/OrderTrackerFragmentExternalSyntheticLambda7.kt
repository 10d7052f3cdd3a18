/*
 * An RxJava Consumer that casts the captured value and each item for one of two static handlers,
 * chosen by the id. The cast makes the captured value's type depend on the id.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda7(obj: Any, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Any = obj

    override fun accept(obj: Any) {
        // Id 0 needs a Function1. Any other id needs a CheckoutRewardsViewModelImpl and a Unit
        // item, otherwise ClassCastException is thrown.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$siazMzGU61nnGwCSiBLKwZVQmpk`(`f$0` as Function1<*, *>, obj)
            else -> CheckoutRewardsViewModelImpl.`$r8$lambda$2kn8Toeo7nI6CeftK_FvlURCKRo`(`f$0` as CheckoutRewardsViewModelImpl, obj as Unit)
        }
    }
}
