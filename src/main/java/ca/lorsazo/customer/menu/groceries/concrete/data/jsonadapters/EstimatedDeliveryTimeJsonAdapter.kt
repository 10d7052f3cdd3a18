/*
 * Maps EstimatedDeliveryTime to and from a form whose minimum and maximum may be null. On read, a
 * missing bound becomes 0; for example, {"minimum": 20} yields minimum 20 and maximum 0. On write,
 * both values are copied back unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.EstimatedDeliveryTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object EstimatedDeliveryTimeJsonAdapter {

  @FromJson
  fun fromJson(json: EstimatedDeliveryTimeJson): EstimatedDeliveryTime = EstimatedDeliveryTime(
    minimum = json.minimum ?: 0,
    maximum = json.maximum ?: 0,
  )

  @ToJson
  fun toJson(value: EstimatedDeliveryTime): EstimatedDeliveryTimeJson = EstimatedDeliveryTimeJson(
    minimum = value.minimum,
    maximum = value.maximum,
  )

  @JsonClass(generateAdapter = true)
  data class EstimatedDeliveryTimeJson(
    @Json(name = "minimum") val minimum: Int?,
    @Json(name = "maximum") val maximum: Int?,
  )
}
