/*
 * Groups a list of line items with a single discount value for the whole list.
 */
package common.model

data class JustEatLineItems(
        val lineItems: List<JustEatLineItem>,
        val discount: Int
)
