/*
 * Holds display text and two color ints for one missing-items order, keeping its source
 * MissingItemsOrder in reference.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder

data class MissingItemsOrderViewStub(
    val restaurantName: String,
    val orderNumber: String,
    val orderTotal: String,
    val completionTime: String,
    val regularColor: Int,
    val secondaryColor: Int,
    val reference: MissingItemsOrder
)
