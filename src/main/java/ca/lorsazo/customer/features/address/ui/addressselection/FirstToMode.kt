/*
 * Picks a Mode from whether the pair's Option holds a Geocode; the second element is ignored.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.EDIT
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode.START

private object FirstToMode : (Pair<Option<Geocode>, *>) -> Mode {
    /**
     * No else branch is needed because None and Some cover Option: an absent Geocode gives START
     * and a present one gives EDIT.
     */
    override fun invoke(pair: Pair<Option<Geocode>, *>) =
        when (pair.first) {
            is None -> START
            is Some -> EDIT
        }
}
