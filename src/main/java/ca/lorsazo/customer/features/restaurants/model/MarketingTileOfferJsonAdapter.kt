/*
 * Moshi adapter that builds MarketingTileOffer from a JSON class where name is required and
 * description may be null.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MarketingTileOfferJsonAdapter {
  @FromJson
  fun fromJson(json: MarketingTileOfferJson) = MarketingTileOffer(json.name, json.description)

  @ToJson
  fun toJson(value: MarketingTileOffer): MarketingTileOfferJson {
    throw NotImplementedError()
  }

  /**
   * The generated adapter rejects a missing or null name.
   */
  @JsonClass(generateAdapter = true)
  data class MarketingTileOfferJson(val name: String, val description: String?)
}
