package ca.lorsazo.customer.features.payment.model.paymentparams

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.checkout.model.BillingAddress

/**
 * Used when customer wants to Pay their order with a credit card
 */
class CreditCardOrderPaymentParams(
    var cardNumber: String,
    var cardType: String,
    var expiryYear: Int,
    var expiryMonth: Int,
    var cvv: String,
    var saveCard: Boolean,
    var localId: Option<String> = None,
    val billingAddress: BillingAddress? = null,
    val bin: String? = null
) : OrderPaymentParams()
