/*
 * Card number, expiry and CVV; Moshi generates the JSON adapter for this class.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardInfo(val number: String, val expiryMonth: Int, val expiryYear: Int, val cvv: String)
