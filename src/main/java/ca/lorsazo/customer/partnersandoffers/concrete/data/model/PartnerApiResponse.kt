/*
 * Response model that wraps the list of available partners, read from the JSON key
 * "availablePartners".
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerApiResponse(

  @Json(name = "availablePartners")
  val partnerslist: List<AvailablePartnerListResponse>
)
