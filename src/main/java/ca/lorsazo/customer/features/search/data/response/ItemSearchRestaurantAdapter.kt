/*
 * Maps between ItemSearchRestaurantJson, which Moshi reads and writes field by field, and the
 * ItemSearchRestaurant model. All four fields pass across unchanged and in the same order.
 */
package ca.lorsazo.customer.features.search.data.response

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchMenuItem
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object ItemSearchRestaurantAdapter {

    /**
     * Receives an already decoded ItemSearchRestaurantJson, so any missing or null field has been
     * rejected before this runs.
     */
    @FromJson
    fun fromJson(json: ItemSearchRestaurantJson) =
        ItemSearchRestaurant(
            json.restaurant,
            json.items,
            json.menuItemSpecialInstructions,
            json.exceedsMax
        )

    /**
     * Nested values are handled by the adapters Moshi holds for RestaurantSummary,
     * ItemSearchMenuItem and Option<Boolean>.
     */
    @JsonClass(generateAdapter = true)
    data class ItemSearchRestaurantJson(
        val restaurant: RestaurantSummary,
        val items: List<ItemSearchMenuItem>,
        val menuItemSpecialInstructions: Option<Boolean>,
        val exceedsMax: Boolean
    )

    /**
     * Copies the fields back by position, so the arguments must follow the constructor's order.
     */
    @ToJson
    fun toJson(value: ItemSearchRestaurant) =
        ItemSearchRestaurantJson(
            value.restaurant,
            value.items,
            value.menuItemSpecialInstructions,
            value.exceedsMax
        )
}
