/*
 * Converts between the PopularItemsJson wire record and PopularItems, so a null or missing items
 * array reads as an empty list; writing copies the list back unchanged.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PopularItemsJsonAdapter {

    @FromJson
    fun fromJson(json: PopularItemsJson): PopularItems = PopularItems(
        items = json.items ?: listOf()
    )

    @ToJson
    fun toJson(value: PopularItems): PopularItemsJson = PopularItemsJson(
        items = value.items
    )

    @JsonClass(generateAdapter = true)
    data class PopularItemsJson(
        val items: List<Item>?,
    )
}
