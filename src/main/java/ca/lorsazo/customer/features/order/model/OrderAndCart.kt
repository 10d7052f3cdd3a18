/*
 * Combines a detailed order with its cart, cash-limit values and payment availability flags.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes

data class OrderAndCart(
    val order: OrderDetailed,
    val cart: Cart,
    val cashLimitCents: Long,
    val overCashLimit: Boolean,
    val acceptedPaymentTypes: AcceptedPaymentTypes,
    val savedCreditCardOutage: Boolean
)
