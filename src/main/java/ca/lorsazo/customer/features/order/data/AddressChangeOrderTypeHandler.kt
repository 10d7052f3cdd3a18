/*
 * Handles one pair of order type and requested-time response during an address change. For
 * delivery, the cart, order type, response and new address go to orderManager.validateCart, and
 * AddressChangeResultMapper turns the outcome into the address or an address error. Every other
 * order type accepts the address without a validation call.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.right

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.Pair

internal class AddressChangeOrderTypeHandler(
    private val orderManager: OrderManagerImpl,
    private val cart: Cart,
    private val address: Address,
) : (Pair<OrderType, Either<*, RequestedTime>>) -> SingleSource<Either<ValidateCartAddressError, Address>> {

    override fun invoke(pair: Pair<OrderType, Either<*, RequestedTime>>): SingleSource<Either<ValidateCartAddressError, Address>> {
        // The response may be a Left of any type, and it is passed on unchanged to the validation.
        val (orderType, response) = pair
        // Only delivery orders depend on the address, so only they are validated again
        return if (orderType == OrderType.DELIVERY) {
            orderManager.validateCart(cart, orderType, response, address)
                .map(AddressChangeResultMapper(address))
        } else {
            Single.just(address.right())
        }
    }
}
