/*
 * Pairs a code with its value, both held as strings.
 */
package ca.lorsazo.customer.view.checkout

data class VouchersAndOffers(
    val code: String,
    val value: String
)
