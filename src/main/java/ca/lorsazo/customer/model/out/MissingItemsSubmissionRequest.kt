/*
 * Groups an order id, an issue type, the affected line items and optional notes into one request.
 */
package ca.lorsazo.customer.model.out

import arrow.core.Option

data class MissingItemsSubmissionRequest(
    val orderId: String,
    val type: String,
    val lineItems: List<OrderIssueItem>,
    val notes: Option<String>
)
