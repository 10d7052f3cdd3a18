/*
 * Lists the three states of the checkout credit card section.
 */
package ca.lorsazo.customer.view.checkout

enum class PaymentCreditCardState {
    SELECT,
    ADD_NEW,
    MESSAGE
}
