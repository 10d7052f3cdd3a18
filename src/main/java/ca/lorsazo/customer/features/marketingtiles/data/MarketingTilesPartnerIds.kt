/*
 * Request body for the promotions endpoint, carrying the names to look up under the key
 * promotionNames.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingTilesPartnerIds(
    val promotionNames: List<String>,
)
