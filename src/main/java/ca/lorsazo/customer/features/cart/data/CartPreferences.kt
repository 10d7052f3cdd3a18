/*
 * Stores and restores, in SharedPreferences, what is needed to recreate the current cart:
 * restaurant, type, id, coordinates, requested time and the save moment. Each step goes through an
 * injectable Cacheable. The read and the update run on the injected scheduler. A read that throws
 * clears the stored entry and emits None, so a corrupt entry is dropped instead of failing the
 * caller.
 */
package ca.lorsazo.customer.features.cart.data

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.core_android.caching.Cacheable
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.cart.model.RecreateCart
import ca.lorsazo.customer.features.cart.model.RecreateCartCacheable
import ca.lorsazo.customer.location.Coordinates
import io.reactivex.Scheduler
import io.reactivex.Single
import java.time.Instant

class CartPreferences(
    private val scheduler: Scheduler,
    private val sharedPreferences: SharedPreferences,
    private val recreateCartCacheableInstance: Cacheable<SharedPreferences, RecreateCart> = RecreateCartCacheable
) : ICartPreferences {

    /**
     * Unlike the read and the update, clearing runs at once on the calling thread.
     */
    override fun clearCurrentCartParams() {
        recreateCartCacheableInstance.clear(sharedPreferences)
    }

    override fun getCurrentCartParams(): Single<Option<RecreateCart>> {
        // doOnError runs before onErrorReturn, so the unreadable entry is already removed when
        // None is emitted.
        return Single.fromCallable { recreateCartCacheableInstance.retrieve(sharedPreferences) }
            .doOnError { recreateCartCacheableInstance.clear(sharedPreferences) }
            .onErrorReturn { None }
            .subscribeOn(scheduler)
    }

    override fun updateCurrentCartParams(cart: Cart, coordinates: Coordinates, requestedTime: Either<*, *>): Single<Unit> {
        return Single.fromCallable {
            val restaurantId = cart.restaurantId
            val cartId = cart.id
            val cartType = cart.type
            // The save moment is recorded in epoch milliseconds when the callable runs on the
            // scheduler.
            val savedTimestamp = Instant.now().toEpochMilli()
            recreateCartCacheableInstance.save(
                sharedPreferences,
                RecreateCart(restaurantId, cartType, cartId, coordinates, requestedTime as Either<ASAP, RequestedTime>, savedTimestamp)
            )
            Unit
        }.subscribeOn(scheduler)
    }
}
