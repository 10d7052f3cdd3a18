/*
 * Wraps the promotions list from the promotions endpoint, and
 * MarketingTilePromotionsResponseJsonAdapter converts it.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingTilePromotionsResponse(
    val promotions: List<MarketingTilePromotion>,
)
