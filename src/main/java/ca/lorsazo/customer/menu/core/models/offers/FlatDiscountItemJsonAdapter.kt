/*
 * Moshi converts between FlatDiscount and its wire form through FlatDiscountJson, copying both
 * fields unchanged in each direction, with offerId read from and written to the JSON key "id".
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FlatDiscountItemJsonAdapter {
  @FromJson
  fun fromJson(json: FlatDiscountJson): FlatDiscount {
    return FlatDiscount(
      offerId = json.offerId,
      bannerText = json.bannerText,
    )
  }

  @ToJson
  fun toJson(model: FlatDiscount): FlatDiscountJson {
    return FlatDiscountJson(
      offerId = model.offerId,
      bannerText = model.bannerText,
    )
  }

  @JsonClass(generateAdapter = true)
  data class FlatDiscountJson(
    @Json(name = "id")val offerId: String,
    @Json(name = "bannerText") val bannerText: String
  )
}
