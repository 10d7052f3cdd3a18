/*
 * Maps between the domain Item and ItemJson, which carries only the name; both directions copy
 * just that one field.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantoffers.model.Item
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ItemJsonAdapter {

    @FromJson
    fun fromJson(json: ItemJson): Item = Item(json.name)

    @ToJson
    fun toJson(value: Item): ItemJson = ItemJson(
        name = value.name
    )

    @JsonClass(generateAdapter = true)
    data class ItemJson(
        val name: String
    )
}
