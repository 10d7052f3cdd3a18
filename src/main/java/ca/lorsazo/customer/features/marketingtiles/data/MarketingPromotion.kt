/*
 * Holds one promotion id with its partner ids; generateAdapter = false tells Moshi's code
 * generator not to create an adapter for it.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class MarketingPromotion (
    val promotionId: String,
    val associatedPartnerIds: List<String>,
)
