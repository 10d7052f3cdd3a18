/*
 * Adapts OrderManager.verifyAddressChange to a function type, returning a Single of either an
 * address error or the address.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.ValidateCartAddressError
import ca.lorsazo.customer.services.OrderManager

import io.reactivex.Single

class AddressChangeVerifier(private val manager: OrderManager) : (Address) -> Single<Either<ValidateCartAddressError.AddressError, Address>> {
    override fun invoke(p1: Address) = manager.verifyAddressChange(p1)
}
