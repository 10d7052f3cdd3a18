/*
 * A failed cart address check, carrying the Address that was rejected.
 */
package ca.lorsazo.customer.model

sealed class ValidateCartAddressError {
    data class AddressError(val address: Address) : ValidateCartAddressError()
}
