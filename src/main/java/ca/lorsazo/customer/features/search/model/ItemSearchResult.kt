/*
 * Bundles matched restaurants with top placements, which may be absent as None.
 */
package ca.lorsazo.customer.features.search.model

import arrow.core.Option

data class ItemSearchResult(
    val restaurants: List<ItemSearchRestaurant>,
    val topPlacements: Option<List<TopPlacement>>
)
