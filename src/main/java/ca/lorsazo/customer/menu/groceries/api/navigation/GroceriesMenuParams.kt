/*
 * Immutable navigation arguments for opening a groceries menu; imageUrl and photoType may be null.
 */
package ca.lorsazo.customer.menu.groceries.api.navigation

import ca.lorsazo.customer.shim.order.OrderType

data class GroceriesMenuParams(
    val id: String,
    val name: String,
    val orderType: OrderType,
    val canInstantAdd: Boolean,
    val imageUrl: String?,
    val photoType: Boolean?,
)
