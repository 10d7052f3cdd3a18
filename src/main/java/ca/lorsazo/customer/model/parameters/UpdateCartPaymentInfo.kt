/*
 * Holds the cart payment choice, with every field nullable, so any of the three may be absent.
 */
package ca.lorsazo.customer.model.parameters

import ca.lorsazo.customer.model.PaymentType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartPaymentInfo(val paymentType: PaymentType?,
                                 val cardNetwork: CardNetwork?,
                                 val walletType: String?)
