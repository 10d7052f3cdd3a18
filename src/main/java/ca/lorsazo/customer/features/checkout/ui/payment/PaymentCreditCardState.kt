/*
 * Enumerates three credit card payment states; the values carry no data.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

enum class PaymentCreditCardState {
    SELECT,
    ADD_NEW,
    MESSAGE
}
