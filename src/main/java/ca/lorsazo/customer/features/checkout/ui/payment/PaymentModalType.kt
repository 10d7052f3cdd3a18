/*
 * Distinguishes two payment modal kinds: credit card and cash.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

enum class PaymentModalType {
    CREDIT_CARD, CASH
}
