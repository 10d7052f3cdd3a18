package ca.lorsazo.customer.features.search.data.response

import arrow.core.toOption
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.model.ItemSearchResult
import ca.lorsazo.customer.features.search.model.TopPlacement
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Maps between [ItemSearchResult] and its JSON form, defaulting missing restaurants to an empty
 * list and wrapping the optional top placements in an Option.
 */
internal object ItemSearchResultAdapter {
    /**
     * A missing or null "restaurants" field becomes an empty list, so callers never see null; a
     * null "topPlacement" becomes an empty Option instead.
     */
    @FromJson
    fun fromJson(json: ItemSearchResultJson): ItemSearchResult =
        ItemSearchResult(
            restaurants = json.restaurants ?: emptyList(),
            topPlacements = json.topPlacement.toOption()
        )

    /**
     * An empty Option is written back as null, while restaurants are written unchanged, so an
     * empty list stays an empty array.
     */
    @ToJson
    fun toJson(value: ItemSearchResult): ItemSearchResultJson = ItemSearchResultJson(
        restaurants = value.restaurants,
        topPlacement = value.topPlacements.orNull()
    )

    @JsonClass(generateAdapter = true)
    internal data class ItemSearchResultJson(
        val restaurants: List<ItemSearchRestaurant>?,
        val topPlacement: List<TopPlacement>?
    )
}
