/*
 * Holds ready-to-show text, flags and colors for one order item row, together with the
 * MissingItemsOrderItem it was built from.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem

data class MissingItemsOrderItemViewStub(
    val id: String,
    val quantity: String,
    val name: String,
    val instructions: String,
    val hasInstructions: Boolean,
    val options: String,
    val hasOptions: Boolean,
    val reference: MissingItemsOrderItem,
    val regularColor: Int,
    val secondaryColor: Int
)
