/*
 * An RxJava Consumer that forwards each emitted item, together with a captured Function1, to one
 * of five static handlers spread over several screens. The id given at construction chooses the
 * handler, and nothing is stored between calls, so the same object can serve repeated emissions.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl
import ca.lorsazo.customer.features.checkout.ui.rewards.CheckoutRewardsFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda11(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * The captured function travels with every item, unchanged; what happens to it is up to the
     * chosen handler.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Ids 0 to 3 each name one target. The value 4, or any other number including negatives,
        // lands on MissingItemsReviewRequestViewModelImpl, so an unexpected id is routed there
        // instead of throwing.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$uuzopw6vIvzpakCoWJSQXt4oza8`(`f$0`, obj)
            1 -> AddressSelectionViewModelImpl.`$r8$lambda$Sy4yvHfa8ANtS_pZlD9WfEvbn3M`(`f$0`, obj)
            2 -> CheckoutRewardsFragment.`$r8$lambda$P4V3r7teDm5kg_GlBUJ0MG21eNo`(`f$0`, obj)
            3 -> YourAccountFragment.`$r8$lambda$2hyac7dKjTwVWGPE7SBn_4Z3X64`(`f$0`, obj)
            else -> MissingItemsReviewRequestViewModelImpl.`$r8$lambda$cZPhz3885eDoQ2mQlVXiwzSxHfo`(`f$0`, obj)
        }
    }
}
