/*
 * Holds a promotion name with its partner ids; MarketingTilePromotionJsonAdapter reads and writes
 * it as JSON.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingTilePromotion(
    val promotionName: String,
    val partnerIds: List<String>,
)
