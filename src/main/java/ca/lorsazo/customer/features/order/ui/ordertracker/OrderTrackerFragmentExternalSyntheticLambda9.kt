/*
 * An RxJava Consumer that passes each emitted item and the Function1 captured at construction to a
 * static handler in one of three classes, selected by the id. No other state is held, so the route
 * stays fixed for the object's lifetime.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda9(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 reaches OrderTrackerFragment and id 1 AddressSelectionViewModelImpl; every other
        // value, including negatives, goes to MissingItemsReviewRequestFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$3UMuK5iqc2Oa0Ke3fmKCuMrijog`(`f$0`, obj)
            1 -> AddressSelectionViewModelImpl.`$r8$lambda$TbsJP4wPkT60Q8Fx4N90gv0KORY`(`f$0`, obj)
            else -> MissingItemsReviewRequestFragment.`$r8$lambda$7Cw1GDgaK6_xkM5v6HS8uTrs_44`(`f$0`, obj)
        }
    }
}
