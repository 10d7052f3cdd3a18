package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One partner the customer can link to. linkedAccountDisplayName is set only once an account is linked.
 */
@JsonClass(generateAdapter = true)
data class AvailablePartnerListResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "linkedAccountDisplayName")
  val linkedAccountDisplayName: String?
)
