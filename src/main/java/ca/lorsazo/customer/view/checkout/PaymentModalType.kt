/*
 * Names the two kinds of checkout payment modal: card or cash.
 */
package ca.lorsazo.customer.view.checkout

enum class PaymentModalType {
    CREDIT_CARD,
    CASH
}
