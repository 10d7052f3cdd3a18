/*
 * An RxJava Consumer that passes each emitted item and the Function1 captured at construction to a
 * static handler in one of four classes, chosen by the id. Both fields are set once and never
 * reassigned.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda12(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Ids 0, 1 and 2 map to OrderTrackerFragment, AddressSelectionViewModelImpl and
        // CheckoutRewardsFragment in that order; every other id, for example 3 or 9, reaches
        // YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$kh8y_7mbTqM0ON5Y0o142G86c7I`(`f$0`, obj)
            1 -> AddressSelectionViewModelImpl.`$r8$lambda$9hK5rPHh_8BwKQ55wPpmBSQhjm8`(`f$0`, obj)
            2 -> CheckoutRewardsFragment.`$r8$lambda$yB4g17HN3gcq_juISNYadkvVyXk`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$UabpWEIj_0uEF7DzLy955_Dq75Q`(`f$0`, obj)
        }
    }
}
