package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart

import io.reactivex.functions.Function

/**
 * After a successful validation, the validated cart and its restaurant become the current ones
 * (as RestaurantCartRetry does); the input is ignored.
 */
internal class ValidateCartSuccessHandler(
    private val orderManager: OrderManagerImpl,
    private val result: RestaurantAndCart,
) : Function<Unit, Unit> {

    override fun apply(ignored: Unit) {
        orderManager.updateCartWithRestaurant(result.cart, result.restaurant)
    }
}
