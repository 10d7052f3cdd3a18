/*
 * Holds a tip as a Long; Moshi reads and writes it under the key "tip".
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareCheckoutParams(
    val tip: Long
)
