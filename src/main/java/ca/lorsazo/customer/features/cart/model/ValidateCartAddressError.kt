package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.address.api.model.Address

/**
 * The only case. The failing Address travels with the error.
 */
sealed class ValidateCartAddressError {
    data class AddressError(val address: Address) : ValidateCartAddressError()
}
