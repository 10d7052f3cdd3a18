/*
 * An RxJava Consumer that hands each emitted item, together with the Function1 captured at
 * construction, to a static handler picked by the id. It returns nothing and holds only these two
 * fields, both fixed once built.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda10(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        when (`$r8$classId`) {
            // Only id 0 reaches OrderTrackerFragment; 1 or any other value goes to
            // AddressSelectionViewModelImpl.
            0 -> OrderTrackerFragment.`$r8$lambda$QD7v4_I2Fvc7mCJZYujvCOoMwSY`(`f$0`, obj)
            else -> AddressSelectionViewModelImpl.`$r8$lambda$1R0cpiwNLetD3Y_ncgYgve4TZVE`(`f$0`, obj)
        }
    }
}
