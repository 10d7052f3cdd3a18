/*
 * Restores a cached cart at startup if it is at most an hour old, its requested time is a Left or
 * still in the future, and its coordinates match one of the customer's saved addresses. A matching
 * cart is revalidated through validateCartWithParams, together with a step that sets the current
 * address, order type and requested time. A Left validation result clears the cart. Every other
 * cached cart only has its stored cart params cleared, and with no cached cart nothing happens.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.features.cart.model.RecreateCart
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.reactive.flatMapLeft
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.toSingle
import io.reactivex.Single
import io.reactivex.SingleSource
import java.time.Instant
import java.util.concurrent.TimeUnit
import arrow.core.firstOrNone

internal class RecreateCartOnStartup(
    private val customer: Customer,
    private val orderManager: OrderManagerImpl,
) : (Option<RecreateCart>) -> SingleSource<Unit> {

    override fun invoke(recreateCart: Option<RecreateCart>): SingleSource<Unit> =
        when (recreateCart) {
            is None -> Single.just(Unit)
            is Some -> {
                with(recreateCart.t) {
                    // The check is strictly greater than, so a cart cached exactly 3,600,000 ms
                    // ago is kept, while one cached 90 minutes ago (5,400,000 ms) is too old.
                    val cacheTooOld = Instant.now().toEpochMilli().minus(cachedAt) > TimeUnit.HOURS.toMillis(1)

                    // A Left preparation always counts as valid, and a Right one only while its
                    // requested time is after the current instant.
                    val isRequestedTimeValid = orderPreparation.fold(
                        ifLeft = { true },
                        ifRight = { it.requestedTime.toInstant().isAfter(Instant.now()) }
                    )

                    // Only restore a recent cart with a still valid time at one of the customer's saved addresses
                    customer.addresses.firstOrNone { address ->
                        address.coordinates.toOption().map { coords -> coords == coordinates }.orFalse()
                    }
                        .filter { isRequestedTimeValid && !cacheTooOld }
                        .map { address ->
                            orderManager.validateCartWithParams(
                                cartId,
                                restaurantId,
                                orderType,
                                orderPreparation,
                                coordinates,
                                {
                                    orderManager.addressPreferences.setCurrentAddress(address)
                                        .flatMapSingle {
                                            // This runs once setCurrentAddress emits, so the order
                                            // type and time are written after the address.
                                            Single.fromCallable {
                                                orderManager.selectedOrderType = orderType
                                                orderManager.setRequestedTime(orderPreparation.toOption())
                                            }
                                        }
                                        .toSingle(Unit)
                                }
                            )
                                .flatMapLeft { Single.fromCallable { orderManager.clearCart() } }
                                .map {}
                        }
                        .getOrElse {
                            // A missing address match, a stale cache or an expired time all end
                            // here, dropping the stored params without any validation.
                            Single.fromCallable { orderManager.cartPreferences.clearCurrentCartParams() }
                        }
                }
            }
        }
}
