/*
 * Validates a cart on the server for a pair of coordinates. It sends the order type and an
 * optional requested time, then runs a success action and stores the returned cart and restaurant
 * in the manager. Network failures are translated into ValidateCartError values by
 * NetworkErrorToValidateCartError. The manager's cart state is set to Loading before the request
 * starts.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.ValidateCartError
import ca.lorsazo.customer.model.out.ValidateCart
import io.reactivex.Single
import io.reactivex.functions.Function
import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.mapLeft

internal class CoordinatesToValidatedCart(
    private val manager: OrderManagerImpl,
    private val orderPreparation: Either<ASAP, RequestTime>,
    private val restaurantId: String,
    private val cartId: String,
    private val orderType: OrderType,
    private val executeOnSuccess: () -> Single<Unit>
)
    : Function<Coordinates, Single<Either<ValidateCartError, Unit>>> {
    override fun apply(coordinates: Coordinates): Single<Either<ValidateCartError, Unit>> {
        // Latitude and longitude are taken from the coordinates by position and copied into the
        // request body.
        val (latitude, longitude) = coordinates
        // A requested time is sent in epoch millis; ASAP orders send none
        val requestedTime = orderPreparation
            .toOption()
            .map { (time) -> time.toInstant().toEpochMilli() }
            .orNull()

        // Loading is pushed as soon as apply runs, even before the returned Single is subscribed,
        // and this method sets no later state itself.
        manager.cartStateRelay.accept(CartState.Loading)
        // Only a Right from the network leads to the success action and the cart update, while a
        // Left goes straight to mapLeft.
        return manager
            .network
            .validateCart(
                restaurantId = restaurantId,
                cartId = cartId,
                validateCart = ValidateCart(
                    latitude = latitude,
                    longitude = longitude,
                    orderType = orderType,
                    requestedTime = requestedTime
                )
            )
            .flatMapRight { restaurantAndCart ->
                executeOnSuccess.invoke()
                    .flatMap {
                        // fromCallable delays the cart update until executeOnSuccess has emitted,
                        // so the manager stores the new cart only after the success action has
                        // finished.
                        Single.fromCallable {
                            // The cart and restaurant stored here are the ones the server
                            // returned, not the ones held before validation.
                            manager.updateCartWithRestaurant(
                                restaurantAndCart.cart,
                                restaurantAndCart.restaurant
                            )
                        }
                    }
            }
            .mapLeft(NetworkErrorToValidateCartError)

    }
}
