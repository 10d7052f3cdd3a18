/*
 * Maps the JSON form of a custom tax, where the price category is a plain string, onto
 * RestaurantCustomTax. Moshi first reads a RestaurantCustomTaxJson, then fromJson turns the
 * category string into the enum.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RestaurantCustomTaxAdapter {
  @JsonClass(generateAdapter = true)
  data class RestaurantCustomTaxJson(
    val name: String,
    val priceCategory: String,
    val taxRate: Double,
  )

  @ToJson
  fun toJson(value: RestaurantCustomTax): RestaurantCustomTaxJson {
    TODO()
  }

  // Unrecognized price categories fall back to UNKNOWN.
  @FromJson
  fun fromJson(json: RestaurantCustomTaxJson) = RestaurantCustomTax(
    name = json.name,
    priceCategory = Either.catch {
      // valueOf needs the exact constant name, so "alcohol_delivery" in lower case resolves to
      // UNKNOWN.
      RestaurantCustomTaxType.valueOf(json.priceCategory)
    }.getOrElse {
      RestaurantCustomTaxType.UNKNOWN
    },
    taxRate = json.taxRate
  )
}
