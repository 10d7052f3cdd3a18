/*
 * Top-level response body; the Json annotation maps its eligibleCreditCards array onto
 * eligiblecardsList.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibleCardsApiResponse(
    @Json(name = "eligibleCreditCards")
    val eligiblecardsList: List<EligibleCardListResponse>
)
