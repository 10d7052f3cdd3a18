/*
 * Carries raw card details for paying an order: number, type, expiry, cvv and a save flag, plus an
 * optional billing address and bin.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.checkout.model.BillingAddress

class CreditCardOrderPaymentParams(
    var cardNumber: String,
    var cardType: String,
    var expiryYear: Int,
    var expiryMonth: Int,
    var cvv:String,
    var saveCard: Boolean,
    var localId: Option<Nothing?> = None,
    val billingAddress: BillingAddress?=null,
    val bin: String? = null
): OrderPaymentParams()
