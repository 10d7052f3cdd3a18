/*
 * Wire names for banner types, each one equal to its constant's name.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import com.squareup.moshi.Json

internal enum class BannerTypeJson {
  @Json(name = "OFFER")
  OFFER,
  @Json(name = "UNKNOWN")
  UNKNOWN,
}
