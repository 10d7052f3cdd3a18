/*
 * Pairs a customer id with two Long amounts: minimum subtotal and savings.
 */
package common.model

data class ReferAFriend(
    val customerId: String,
    val minimumSubtotal: Long,
    val savings: Long
)
