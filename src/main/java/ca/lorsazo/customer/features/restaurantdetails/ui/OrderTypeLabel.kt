/*
 * Labels an order type by its name, always wrapped in Some.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Some
import ca.lorsazo.customer.features.order.model.OrderType

private object OrderTypeLabel : (OrderType) -> Some<String> by { Some(it.name) }
