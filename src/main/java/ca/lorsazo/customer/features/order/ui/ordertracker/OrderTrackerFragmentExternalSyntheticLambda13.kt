/*
 * An RxJava Consumer that routes each item, along with the captured Function1, to a static handler
 * in one of three classes. The id set at construction picks the class, and no other state is kept.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengeInformationFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda13(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 goes to OrderTrackerFragment and id 1 to AddressSelectionViewModelImpl; any other
        // value, such as 2 or -1, ends up in RewardsChallengeInformationFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$e7kiGscpc7Q6KwWhofkIzeIQ8Fk`(`f$0`, obj)
            1 -> AddressSelectionViewModelImpl.`$r8$lambda$ZH8vZ403AA3FPnEHgU4_uCPnKeg`(`f$0`, obj)
            else -> RewardsChallengeInformationFragment.`$r8$lambda$qSi_uExEJQR0Ga7bedzAPUgzak4`(`f$0`, obj)
        }
    }
}
