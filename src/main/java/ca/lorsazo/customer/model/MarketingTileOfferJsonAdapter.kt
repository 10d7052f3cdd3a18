/*
 * Turns the plain JSON shape into the domain offer for Moshi, wrapping the nullable description as
 * an Option.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MarketingTileOfferJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class MarketingTileOfferJson(
            val name: String,
            val description: String?
    )

    /**
     * A missing or null description becomes None.
     */
    @FromJson
    fun fromJson(json: MarketingTileOfferJson): MarketingTileOffer =
            MarketingTileOffer(
                    json.name,
                    json.description.toOption())
}
