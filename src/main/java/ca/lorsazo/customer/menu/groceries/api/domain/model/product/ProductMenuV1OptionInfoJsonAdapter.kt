/*
 * Maps option info to and from an intermediate JSON class whose keys match the property names;
 * Moshi calls fromJson when reading and toJson when writing.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ProductMenuV1OptionInfoJsonAdapter {

  @FromJson
  fun fromJson(
    json: ProductMenuV1OptionInfoJson,
  ): ProductMenuV1OptionInfo = ProductMenuV1OptionInfo(
    optionGroupName = json.optionGroupName,
    optionName = json.optionName,
  )

  @ToJson
  fun toJson(
    value: ProductMenuV1OptionInfo,
  ): ProductMenuV1OptionInfoJson = ProductMenuV1OptionInfoJson(
    optionGroupName = value.optionGroupName,
    optionName = value.optionName,
  )

  /**
   * Moshi's generated adapter rejects a missing or null key here, because both properties are
   * non-nullable String.
   */
  @JsonClass(generateAdapter = true)
  data class ProductMenuV1OptionInfoJson(
    @Json(name = "optionGroupName") val optionGroupName: String,
    @Json(name = "optionName") val optionName: String,
  )
}
