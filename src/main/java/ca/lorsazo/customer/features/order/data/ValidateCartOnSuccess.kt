/*
 * After a successful validation, runs the caller's follow-up Single, then maps its Unit through
 * ValidateCartSuccessHandler along with the returned restaurant and cart.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantAndCart

import io.reactivex.Single

import kotlin.Unit

internal class ValidateCartOnSuccess(
    private val executeOnSuccess: () -> Single<Unit>,
    private val orderManager: OrderManagerImpl,
) : (RestaurantAndCart) -> Single<Unit> {

    override fun invoke(result: RestaurantAndCart): Single<Unit> {
        return executeOnSuccess().map(ValidateCartSuccessHandler(orderManager, result))
    }
}
