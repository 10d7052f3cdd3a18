/*
 * Groups a detailed order with its cart, cash-limit data and accepted payment types.
 */
package ca.lorsazo.customer.model

data class OrderAndCart(
    val order: OrderDetailed,
    val cart: Cart,
    val cashLimitCents: Long,
    val overCashLimit: Boolean,
    val acceptedPaymentTypes: AcceptedPaymentTypes,
    val savedCreditCardOutage: Boolean
)
