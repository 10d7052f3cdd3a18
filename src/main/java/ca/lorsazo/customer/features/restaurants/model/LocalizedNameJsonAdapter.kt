/*
 * Moshi adapter that converts LocalizedName to and from a JSON form whose fields may be null.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object LocalizedNameJsonAdapter {
  @FromJson
  fun fromJson(json: LocalizedNameJson) = LocalizedName(json.en ?: "", json.fr ?: "")

  @ToJson
  fun toJson(value: LocalizedName) = LocalizedNameJson(value.en, value.fr)

  @JsonClass(generateAdapter = true)
  data class LocalizedNameJson(@Json(name = "en") val en: String?, @Json(name = "fr") val fr: String?)
}
