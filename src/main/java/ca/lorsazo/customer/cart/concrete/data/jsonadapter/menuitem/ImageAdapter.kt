/*
 * Converts between the domain Image and ImageUrlApiResponse, which holds three nullable URLs keyed
 * large, medium and small. ImageUrlApiResponse has its own adapter.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.Image

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object ImageAdapter {

  @FromJson
  fun fromJson(json: ImageUrlApiResponse): Image {
    // The arguments are positional, so their order must stay large, medium, small, as in Image's
    // constructor.
    return Image(
      json.large, json.medium, json.small
    )
  }

  @ToJson
  fun toJson(value: Image): ImageUrlApiResponse {
    return ImageUrlApiResponse(
        large = value.large,
        medium = value.medium,
        small = value.small,
    )
  }

  @JsonClass(generateAdapter = true)
  data class ImageUrlApiResponse(
    @Json(name = "large")
    val large: String?,
    @Json(name = "medium")
    val medium: String?,
    @Json(name = "small")
    val small: String?,
  )
}
