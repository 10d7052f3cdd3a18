/*
 * Models one entry of a missing-items request: either a whole order item with a quantity or a set
 * of that item's options. Each entry is keyed by requestId and has optional notes.
 */
package ca.lorsazo.customer.features.restaurantdetails.data

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItemOption

sealed class MissingItemsRequestItem(
    open val requestId: String,
    open val quantity: Int,
    open val notes: String?
) {
    data class Item(
        override val requestId: String,
        override val quantity: Int = 0,
        override val notes: String? = null,
        val item: MissingItemsOrderItem
    ) : MissingItemsRequestItem(requestId, quantity, notes)

    /**
     * Options takes no quantity; the base class receives options.size instead, so two selected
     * options give a quantity of 2.
     */
    data class Options(
        override val requestId: String,
        override val notes: String? = null,
        val options: Set<MissingItemsOrderItemOption>
    ) : MissingItemsRequestItem(requestId, options.size, notes)
}
