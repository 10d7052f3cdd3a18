/*
 * Forwards each mode into the BehaviorRelay, so new subscribers immediately receive the latest
 * mode.
 */
package ca.lorsazo.customer.view

import com.jakewharton.rxrelay2.BehaviorRelay

class ModeRelayAccept(private val relay: BehaviorRelay<AddressSelectionViewModelImpl.Mode>) : (AddressSelectionViewModelImpl.Mode) -> Unit {
    override fun invoke(p1: AddressSelectionViewModelImpl.Mode) = relay.accept(p1)
}
