/*
 * Runs the server cart validation for one set of coordinates. It sets the cart state to Loading,
 * then sends the restaurant, cart, location, order type and an optional requested time to the
 * network. A successful response is passed to ValidateCartOnSuccess, and failures are converted by
 * ValidateCartErrorMapper into ValidateCartError.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either

import ca.lorsazo.customer.features.cart.model.ValidateCart
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.mapLeft
import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.Unit

internal class ValidateCartCoordinatesHandler(
    private val orderPreparation: Either<*, RequestedTime>,
    private val orderManager: OrderManagerImpl,
    private val restaurantId: String,
    private val cartId: String,
    private val orderType: OrderType,
    private val executeOnSuccess: () -> Single<Unit>,
) : (Coordinates) -> SingleSource<Either<ValidateCartError, Unit>> {

    override fun invoke(coordinates: Coordinates): SingleSource<Either<ValidateCartError, Unit>> {
        val (latitude, longitude) = coordinates
        // A Left preparation sends a null requested time. A Right sends its time as epoch
        // milliseconds, so a time one second after the epoch becomes 1000.
        val requestedTimeMillis = orderPreparation
            .toOption()
            .map { (time) -> time.toInstant().toEpochMilli() }
            .orNull()
        // Loading is published as soon as invoke runs, before anything subscribes to the returned
        // source.
        orderManager.cartStateRelay.accept(CartState.Loading)
        return orderManager.network
            .validateCart(
                restaurantId,
                cartId,
                ValidateCart(
                    latitude = latitude,
                    longitude = longitude,
                    orderType = orderType,
                    requestedTime = requestedTimeMillis,
                )
            )
            .flatMapRight(ValidateCartOnSuccess(executeOnSuccess, orderManager))
            .mapLeft(ValidateCartErrorMapper)
    }
}
