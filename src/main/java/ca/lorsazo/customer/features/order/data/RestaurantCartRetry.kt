/*
 * Ignores its Unit input and returns a lazy Single that calls updateCartWithRestaurant with the
 * captured cart and restaurant each time it is subscribed.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart
import io.reactivex.Single
import io.reactivex.SingleSource

internal class RestaurantCartRetry(
    private val orderManager: OrderManagerImpl,
    private val result: RestaurantAndCart
) : Function1<Unit, SingleSource<*>> {

    override fun invoke(p1: Unit): SingleSource<*> = Single.fromCallable {
        orderManager.updateCartWithRestaurant(result.cart, result.restaurant)
    }
}
