/*
 * Models the rows of a saved-address list as header rows, address rows and a single add-address
 * row, each carrying the ordinal of its ViewTypes constant as its view type.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Address

import com.lorretor.lorsazo_android.R

sealed class AddressesListElem(val viewType: Int) {
    /**
     * Reordering these constants changes the view type number that each row reports.
     */
    enum class ViewTypes {
        HEADER,
        ADDRESS,
        ADD_ADDRESS
    }

    data class HeaderRow(val headerType: HeaderTypes) : AddressesListElem(ViewTypes.HEADER.ordinal)

    object AddAddressRow : AddressesListElem(ViewTypes.ADD_ADDRESS.ordinal)

    data class AddressRow(
        val fullAddress: String,
        val reference: Option<Address>,
        val enableDelete: Boolean = true
    ) : AddressesListElem(ViewTypes.ADDRESS.ordinal)

    enum class HeaderTypes(val text: Int) {
        CURRENT_ADDRESS(R.string.fsa_current_order_address),
        OTHER_ADDRESSES(R.string.fsa_other_saved_addresses)
    }
}
