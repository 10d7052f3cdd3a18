/*
 * Decides whether an address change needs the cart checked again, and yields either the accepted
 * address or an address error. With no cart, the address is accepted at once. With a cart, the
 * order manager's current order type and requested time are paired, and each pair goes to
 * AddressChangeOrderTypeHandler.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.right

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.reactive.toSingle

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Observables

internal class AddressChangeCartHandler(
    private val address: Address,
    private val orderManager: OrderManagerImpl,
) : (Option<Cart>) -> SingleSource<Either<ValidateCartAddressError, Address>> {

    override fun invoke(cartOpt: Option<Cart>): SingleSource<Either<ValidateCartAddressError, Address>> {
        return when (cartOpt) {
            is None -> Single.just(address.right())
            is Some -> {
                val cart = cartOpt.t
                val orderType = orderManager.orderType
                val requestedTime = orderManager.requestedTime
                // combineLatest emits only after both streams have emitted. switchMapSingle drops
                // a validation still running when a newer pair arrives.
                Observables.combineLatest(orderType, requestedTime)
                    .switchMapSingle(AddressChangeOrderTypeHandler(orderManager, cart, address))
                    .toSingle(address.right())
            }
        }
    }
}
