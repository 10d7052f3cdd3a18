/*
 * Models address-list rows as a sealed set, each passing its ViewTypes ordinal as viewType so an
 * adapter can pick a layout per row.
 */
package ca.lorsazo.customer.ui.adapters

import arrow.core.Option

import ca.lorsazo.customer.model.Address

import com.lorretor.lorsazo_android.R

sealed class AddressesListElem(val viewType: Int) {
    enum class ViewTypes {
        HEADER, ADDRESS, ADD_ADDRESS
    }

    enum class HeaderTypes(val text: Int) {
        CURRENT_ADDRESS(R.string.fsa_current_order_address),
        OTHER_ADDRESSES(R.string.fsa_other_saved_addresses)
    }

    data class HeaderRow(
        val headerType: HeaderTypes
    ) : AddressesListElem(ViewTypes.HEADER.ordinal)

    /**
     * reference is an Option, so a row can show text with no Address behind it; deletion is
     * allowed unless turned off.
     */
    data class AddressRow(
        val fullAddress: String,
        val reference: Option<Address>,
        val enableDelete: Boolean = true
    ) : AddressesListElem(ViewTypes.ADDRESS.ordinal)

    object AddAddressRow : AddressesListElem(ViewTypes.ADD_ADDRESS.ordinal)
}
