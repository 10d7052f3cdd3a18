/*
 * Pairs a customer with a non-null token string.
 */
package ca.lorsazo.customer.model

data class CustomerAndToken(
    val customer: Customer,
    val token: String
)
