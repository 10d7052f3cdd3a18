/*
 * Converts between the domain Banner and the BannerJson wire shape through Moshi's @FromJson and
 * @ToJson hooks. BannerJson is read and written by its own companion adapter.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.Banner
import ca.lorsazo.customer.cart.api.domain.model.menuitem.BannerType

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object BannerJsonAdapter {

  @FromJson
  fun fromJson(json: BannerJson): Banner {
    return Banner(json.title, json.type)
  }

  @ToJson
  fun toJson(value: Banner): BannerJson {
    return BannerJson(value.title, value.type)
  }

  @JsonClass(generateAdapter = true)
  internal data class BannerJson(
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: BannerType,
  )
}
