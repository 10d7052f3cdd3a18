/*
 * Parcelable arguments for a sortable restaurant list: its RestaurantSearch, plus heroTiles, which
 * defaults to true.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.os.Parcelable

import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch

import kotlinx.parcelize.Parcelize

@Parcelize
data class SortableRestaurantListParams(
    val restaurantSearch: RestaurantSearch,
    val heroTiles: Boolean = true
) : Parcelable
