/*
 * Emits each navigation into a PublishRelay, which delivers it only to subscribers present at that
 * moment.
 */
package ca.lorsazo.customer.view

import com.jakewharton.rxrelay2.PublishRelay

class NavigationRelayAccept(private val relay: PublishRelay<AddressSelectionNavigation>) : (AddressSelectionNavigation) -> Unit {
    override fun invoke(p1: AddressSelectionNavigation) = relay.accept(p1)
}
