/*
 * Carries the payment choice for a cart update. Its Moshi JSON adapter is generated, and
 * creditCardBin defaults to null.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CardNetwork

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartPaymentInfo(
    val paymentType: PaymentType?,
    val cardNetwork: CardNetwork?,
    val walletType: String?,
    val creditCardBin: String? = null,
)
