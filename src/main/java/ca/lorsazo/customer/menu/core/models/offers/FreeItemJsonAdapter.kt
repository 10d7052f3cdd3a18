/*
 * Moshi converts between FreeItem and FreeItemJson, copying id, orderMinimum and menuItem
 * unchanged in both directions. The JSON keys match the property names, and menuItem is handed to
 * whatever adapter Moshi has for FreeMenuItem.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FreeItemJsonAdapter {
  @FromJson
  fun fromJson(json: FreeItemJson): FreeItem {
    return FreeItem(
      id = json.id,
      orderMinimum = json.orderMinimum,
      menuItem = json.menuItem
    )
  }

  @ToJson
  fun toJson(model: FreeItem): FreeItemJson {
    return FreeItemJson(
      id = model.id,
      orderMinimum = model.orderMinimum,
      menuItem = model.menuItem
    )
  }

  @JsonClass(generateAdapter = true)
  data class FreeItemJson(
    @Json(name = "id") val id: String,
    @Json(name = "orderMinimum") val orderMinimum: Long,
    @Json(name = "menuItem") val menuItem: FreeMenuItem
  )
}
