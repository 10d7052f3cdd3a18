/*
 * Checkout preparation body holding only a Long tip, serialized with Moshi.
 */
package ca.lorsazo.customer.model.parameters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareCheckoutParams(
    val tip: Long
)
