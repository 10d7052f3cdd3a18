/*
 * Holds the title and description for a checkout payment modal.
 */
package ca.lorsazo.customer.view.checkout

data class PaymentModalMessage(val title: String, val description: String)
