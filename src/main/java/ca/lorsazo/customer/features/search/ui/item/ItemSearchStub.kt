/*
 * Defines the rows of an item search results list as a closed set of variants. Restaurant, item
 * and view-all rows each carry a RestaurantSummary, while the two separators carry no data.
 */
package ca.lorsazo.customer.features.search.ui.item

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class ItemSearchStub {

    data class RestaurantStub(
        val restaurantSummary: RestaurantSummary,
        val restaurant: RestaurantViewItem
    ) : ItemSearchStub()

    data class ItemStub(
        val restaurantId: String,
        val menuShowSpecialInstructions: Boolean,
        val menuItemRow: RestaurantDetailRow.MenuItemRow,
        val restaurantSummary: RestaurantSummary
    ) : ItemSearchStub()

    data class ViewAllStub(
        val restaurantSummary: RestaurantSummary,
        val query: String
    ) : ItemSearchStub()

    /**
     * Separators hold no fields, so each is a single data object instance that equals only itself.
     */
    data object LargeSeparator : ItemSearchStub()

    data object LineSeparator : ItemSearchStub()
}
