/*
 * Forwards each Mode to a BehaviorRelay, which keeps the latest value and replays it to new
 * subscribers.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import com.jakewharton.rxrelay2.BehaviorRelay

private class RelayAcceptMode(
    private val receiver: BehaviorRelay<Mode>) : (Mode) -> Unit {
    override fun invoke(mode: Mode) {
        receiver.accept(mode)
    }
}
