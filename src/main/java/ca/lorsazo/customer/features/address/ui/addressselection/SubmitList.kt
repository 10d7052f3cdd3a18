/*
 * Hands each emitted list of AddressEntry items to the adapter's submitList, as an
 * (List<AddressEntry>) -> Unit callback.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.features.address.ui.AddressEntryAdapter

internal class SubmitList(private val adapter: AddressEntryAdapter) : (List<AddressEntry>) -> Unit {
    override fun invoke(list: List<AddressEntry>) {
        adapter.submitList(list)
    }
}
