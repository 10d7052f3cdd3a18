/*
 * Requests address entries from Locations for a query text plus an optional value.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Option

import ca.lorsazo.customer.extras.utilities.location.Locations

import io.reactivex.ObservableSource

internal class AddressSelectionViewModelImplLoadEntries(private val locations: Locations) : Function1<Pair<String?, Option<*>>, ObservableSource<*>> {
    override fun invoke(pair: Pair<String?, Option<*>>): ObservableSource<*> {
        val first = pair.first
        val second = pair.second
        // The non-null assertion throws on a null text before any request is made.
        return this.locations.getAddressEntries(first!!, second)
    }
}
