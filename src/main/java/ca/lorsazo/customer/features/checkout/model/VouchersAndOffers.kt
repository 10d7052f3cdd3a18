/*
 * Holds a voucher or offer code paired with its value as text.
 */
package ca.lorsazo.customer.features.checkout.model

data class VouchersAndOffers(
    val code: String,
    val value: String
)
