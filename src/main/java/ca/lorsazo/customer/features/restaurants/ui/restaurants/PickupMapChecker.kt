/*
 * Wraps a view model so its isPickupMap check can be passed as an OrderType predicate.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.shim.order.OrderType

internal class PickupMapChecker(private val impl: RestaurantsViewModelImpl) : (OrderType) -> Boolean {

    override fun invoke(orderType: OrderType): Boolean {
        return impl.isPickupMap(orderType)
    }
}
