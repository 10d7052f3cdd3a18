/*
 * Groups the inputs for a reorder: location accuracy and coordinates, an optional customer id, and
 * the order type.
 */
package ca.lorsazo.customer.features.cart.model

import arrow.core.Option
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType

data class ReorderParameters(
    val accuracy: Accuracy,
    val customerId: Option<String>,
    val coordinates: Coordinates,
    val orderType: OrderType
)
