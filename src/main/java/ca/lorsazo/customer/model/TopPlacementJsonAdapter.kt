/*
 * When registered with Moshi, the @FromJson method lets Moshi read TopPlacement by first decoding
 * TopPlacementJson and then copying both ids across.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object TopPlacementJsonAdapter {

    @FromJson
    fun fromJson(json: TopPlacementJson): TopPlacement = json.run {
        TopPlacement(restaurantId = restaurantId, promotionId = promotionId)
    }

    @JsonClass(generateAdapter = true)
    data class TopPlacementJson(
        val promotionId: String,
        val restaurantId: String
    )
}
