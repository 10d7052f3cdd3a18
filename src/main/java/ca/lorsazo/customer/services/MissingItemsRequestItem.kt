/*
 * Models one entry of a missing-items request as either a single order item with a quantity or a
 * set of item options, both carrying a request id and optional notes.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.model.MissingItemsOrderItemOption

sealed class MissingItemsRequestItem(
    open val requestId: String,
    open val quantity: Int,
    open val notes: Option<String>
) {
    data class Item(
        override val requestId: String,
        override val quantity: Int = 0,
        override val notes: Option<String> = Option.empty(),
        val item: MissingItemsOrderItem
    ) : MissingItemsRequestItem(requestId, quantity, notes)

    /**
     * Quantity is the count of distinct options, so a set of three options gives 3.
     */
    data class Options(
        override val requestId: String,
        override val notes: Option<String> = Option.empty(),
        val options: Set<MissingItemsOrderItemOption>
    ) : MissingItemsRequestItem(requestId, options.size, notes)
}
