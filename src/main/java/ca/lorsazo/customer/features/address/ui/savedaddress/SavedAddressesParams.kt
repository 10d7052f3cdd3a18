/*
 * Parcelable screen arguments: customer id, addresses to list, and whether deleting is allowed,
 * true by default.
 */
package ca.lorsazo.customer.features.address.ui.savedaddress

import android.os.Parcelable
import ca.lorsazo.customer.address.api.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedAddressesParams(
    val customerId: String,
    val addresses: List<Address>,
    val enableAddressDelete: Boolean = true
) : Parcelable
