package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.features.order.model.OrderItem
import common.model.OrderItem as CommonOrderItem

/**
 * The order item as the shared menu-item code holds it, field for field as CartLineItem.toMpp;
 * null special instructions go out as "".
 */
fun OrderItem.toMpp() = CommonOrderItem(
    menuItemId = menuItemId,
    id = id,
    name = name,
    quantity = quantity,
    subtotal = subtotal,
    totalDiscounts = totalDiscounts,
    options = options?.map { it.toMpp() },
    specialInstructions = specialInstructions.orEmpty(),
    priceEach = priceEach,
    total = total,
    priceCategory = priceCategory
)
