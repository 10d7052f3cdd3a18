/*
 * Carries the tip amount as a Long, and the annotation has Moshi serialize it through its own
 * adapter class.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareCheckoutParams(
  val tip: Long,
)
