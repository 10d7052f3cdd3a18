/*
 * Pairs a title with a description, both required non-null strings.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

data class PaymentModalMessage(val title: String, val description: String)
