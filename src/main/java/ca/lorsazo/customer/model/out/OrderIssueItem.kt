/*
 * Holds one line item's quantity and type, plus an optional option group, option item and notes.
 */
package ca.lorsazo.customer.model.out

import arrow.core.Option

data class OrderIssueItem(
    val lineItemId: String,
    val quantity: Int,
    val optionGroup: Option<String>,
    val optionItem: Option<String>,
    val type: String,
    val notes: Option<String>
)
