/*
 * Holds one order item's display-ready strings and show/hide flags, plus the model item it came
 * from, which clicks report back.
 */
package ca.lorsazo.customer.ui.adapters

import ca.lorsazo.customer.model.MissingItemsOrderItem

data class MissingItemsOrderItemViewStub(
    val id: String,
    val quantity: String,
    val name: String,
    val instructions: String,
    val hasInstructions: Boolean,
    val options: String,
    val hasOptions: Boolean,
    val reference: MissingItemsOrderItem
)
