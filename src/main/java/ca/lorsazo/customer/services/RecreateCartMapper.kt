/*
 * Restores a saved cart from optional cached parameters. It looks for the customer's address whose
 * coordinates equal the saved ones and checks that the cache is under an hour old and that any
 * Right requested time is still in the future. If all of these hold, it revalidates the cart
 * through orderManager, then reapplies the address, order type and requested time; a Left
 * validation result clears the cart. Otherwise the saved parameters are cleared.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.flatMapLeft
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.RecreateCart
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant

class RecreateCartMapper(
    private val orderManager: OrderManagerImpl,
    private val customer: Customer
) : Function<Option<RecreateCart>, Single<Unit>> {

    override fun apply(cartParams: Option<RecreateCart>): Single<Unit> {
        // With no saved parameters there is nothing to restore, so Unit is emitted at once.
        if(cartParams is None) return Single.just(Unit)
        val recreateCart: RecreateCart = (cartParams as Some).t

        // Cached cart parameters are only restored within one hour
        val cachedTime = recreateCart.cachedAt
        // For example, a cart cached 61 minutes ago gives 3,660,000 ms elapsed, which exceeds
        // 3,600,000, so it is not restored.
        val cachedTooLongAgo = (Instant.now().toEpochMilli() - cachedTime) > TimeUnit.HOURS.toMillis(1)

        // A Left preparation always passes; a Right one passes only if the first component of its
        // value lies after now.
        val requestTimeValid = when(recreateCart.orderPreparation) {
            is Either.Left -> true
            is Either.Right -> {
                val (requestedTime) = (recreateCart.orderPreparation as Either.Right).b
                requestedTime.toInstant().isAfter(Instant.now())
            }
        }

        // Only the first address whose coordinates equal the saved coordinates is considered.
        return customer.addresses.firstOption {
            it.coordinates.map { it == recreateCart.coordinates }.orFalse()
        }.filter {
            // The freshness and time checks are applied after the address search, so failing
            // either sends control to the clearing branch below.
            cachedTooLongAgo.not() && requestTimeValid
        }.map { address ->
            orderManager
                .validateCartWithParams(
                    recreateCart.cartId,
                    recreateCart.restaurantId,
                    recreateCart.orderType,
                    recreateCart.orderPreparation,
                    recreateCart.coordinates
                ) {
                    // This is the callback handed to validateCartWithParams: it sets the matched
                    // address first, then stores the order type and requested time inside a
                    // Single, ending in Unit.
                    orderManager.preferences
                        .setCurrentAddress(address)
                        .flatMapSingle {
                            Single.fromCallable {
                                orderManager.setSelectedOrderType(recreateCart.orderType)
                                orderManager.setRequestedTime(recreateCart.orderPreparation.toOption())
                            }
                        }
                        .toSingle(Unit)
                }
                .flatMapLeft { Single.fromCallable { orderManager.clearCart() } }
                .map { Unit }
        }.getOrElse {
            // This runs when no address matches, the cache is over an hour old or the requested
            // time has passed.
            Single.fromCallable { orderManager.preferences.clearCurrentCartParams() }
        }
    }
}
