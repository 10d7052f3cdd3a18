/*
 * Maps the JSON-shaped MenuItemOptionChoiceJson, which a generated adapter parses, field by field
 * into MenuItemOptionChoice; only reading is implemented.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object MenuItemOptionChoiceJsonAdapter {
  /**
   * Moshi calls this once the nested class is parsed; all four fields copy across unchanged.
   */
  @FromJson
  public fun fromJson(json: MenuItemOptionChoiceJson): MenuItemOptionChoice =
      MenuItemOptionChoice(
          name = json.name,
          description = json.description,
          centsPriceModifier = json.centsPriceModifier,
          available = json.available
      )

  // Writing is not supported.
  @ToJson
  public fun toJson(value: MenuItemOptionChoice): MenuItemOptionChoiceJson = TODO()

  /**
   * Code generation produces the reader and writer class for this JSON shape.
   */
  @JsonClass(generateAdapter = true)
  public data class MenuItemOptionChoiceJson(
      public val name: String,
      public val description: String?,
      public val centsPriceModifier: Int,
      public val available: Boolean
  )
}
