/*
 * Pushes navigation events into a PublishRelay, which reaches only current subscribers and replays
 * nothing.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.jakewharton.rxrelay2.PublishRelay

private class RelayAcceptNavigation(
    private val receiver: PublishRelay<AddressSelectionNavigation>
) : (AddressSelectionNavigation) -> Unit by receiver::accept
