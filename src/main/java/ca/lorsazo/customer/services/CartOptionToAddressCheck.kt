/*
 * Checks whether an address can be used with the current cart. With no cart, or for any order type
 * except delivery, the address passes through as Right. For delivery, the cart is validated
 * against the address using the manager's latest order type and requested time, and any failure
 * becomes an AddressError that wraps the checked address.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.ValidateCartAddressError
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

internal class CartOptionToAddressCheck(
    private val manager: OrderManagerImpl,
    private val address: Address
)
    : Function<Option<Cart>, Single<out Either<ValidateCartAddressError.AddressError, Address>>> {
    /**
     * combineLatest waits until both orderType and requestedTime have emitted. switchMapSingle
     * then drops an unfinished validation whenever either of them emits again, so only the newest
     * pair is checked. The stream is turned into a Single by the toSingle extension, which is
     * given Right(address).
     */
    override fun apply(cartOpt: Option<Cart>): Single<out Either<ValidateCartAddressError.AddressError, Address>> =
        when (cartOpt) {
            // With no cart there is nothing to validate, so the address is accepted at once and no
            // manager stream is read.
            None -> Single.just(Right(address))
            is Some ->
                Observables.combineLatest(manager.orderType, manager.requestedTime)
                    .switchMapSingle { (orderType, requestedTime) ->
                        when (orderType) {
                            // Only delivery orders depend on the address, so every other order
                            // type skips the network validation.
                            OrderType.DELIVERY ->
                                manager
                                    .validateCart(
                                        cart = cartOpt.t,
                                        orderType = orderType,
                                        orderPreparation = requestedTime,
                                        address = address
                                    )
                                    .map {
                                        // The validation's own error detail is dropped, and any
                                        // Left becomes an AddressError carrying the address that
                                        // was checked.
                                        when (it) {
                                            is Either.Right -> Right(address)
                                            is Either.Left -> Left(ValidateCartAddressError.AddressError(address))
                                        }
                                    }
                            else -> Single.just(Right(address))
                        }
                    }
                    .toSingle(Right(address))
        }
}
