/*
 * Validates a stored cart against optional coordinates. With no coordinates, validation is skipped
 * and the result is success. With coordinates, the manager's validateCartWithParams runs using the
 * cart's id, its restaurantId, the order type, the preparation time and the success action. On
 * failure the cart is written back through updateCurrentCart before the error is passed on, and on
 * success the result is reduced to Unit.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.flatMapLeft
import ca.lorsazo.customer.extras.extensions.mapRight
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.ValidateCartError
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ValidateCartForCoordinates(
    private val manager: OrderManagerImpl,
    private val cart: Cart,
    private val orderType: OrderType,
    private val orderPreparation: Either<ASAP, RequestTime>,
    private val executeOnSuccess: () -> Single<Unit>
)
    : Function<Option<Coordinates>, Single<out Either<ValidateCartError, Unit>>> {
    override fun apply(optCoordinates: Option<Coordinates>): Single<out Either<ValidateCartError, Unit>> =
        when (optCoordinates) {
            // With no coordinates there is nothing to check against, so the cart counts as valid
            // and executeOnSuccess is never run.
            None -> Single.just(Right(Unit))
            is Some ->
                manager
                    .validateCartWithParams(
                        cartId = cart.id,
                        restaurantId = cart.restaurantId,
                        orderType = orderType,
                        orderPreparation = orderPreparation,
                        coordinates = optCoordinates.t,
                        executeOnSuccess = executeOnSuccess
                    )
                    .flatMapLeft { error ->
                        // Store the cart again before passing the error on
                        Single
                            .fromCallable { manager.updateCurrentCart(cart) }
                            .map { error }
                    }
                    .mapRight(IgnoreUnit)
        }
}
