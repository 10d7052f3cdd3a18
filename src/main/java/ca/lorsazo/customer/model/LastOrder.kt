package ca.lorsazo.customer.model

/**
 * Describes the status of the customer's order.
 */
data class LastOrder(val number: Int, val needsReview: Boolean)
