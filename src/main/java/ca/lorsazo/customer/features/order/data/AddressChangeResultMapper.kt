/*
 * Reduces a cart validation result to the address-change outcome. Any failure becomes AddressError
 * carrying the address that was tried, and success returns that same address.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.features.cart.model.ValidateCartError

import kotlin.Unit

internal class AddressChangeResultMapper(
    private val address: Address,
) : (Either<ValidateCartError, Unit>) -> Either<ValidateCartAddressError, Address> {

    override fun invoke(response: Either<ValidateCartError, Unit>): Either<ValidateCartAddressError, Address> {
        return when (response) {
            is Either.Left -> ValidateCartAddressError.AddressError(address).left()
            is Either.Right -> address.right()
        }
    }
}
