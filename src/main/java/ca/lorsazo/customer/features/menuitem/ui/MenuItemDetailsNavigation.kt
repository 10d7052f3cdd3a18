/*
 * Exits the item details screen can request; both carry an optional restaurant, and
 * GoBackWithResult also returns the built order item.
 */
package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.shim.restaurant.Restaurant

sealed class MenuItemDetailsNavigation {

    data class GoBack(val restaurant: Option<Restaurant>) : MenuItemDetailsNavigation()

    data class GoBackWithResult(
        val orderItem: OrderItem,
        val restaurant: Option<Restaurant>
    ) : MenuItemDetailsNavigation()
}
