/*
 * Models each kind of row a restaurants list can show as one sealed hierarchy, so a `when` over it
 * can cover every case.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantViewItem

sealed class RestaurantsListItem {

    /**
     * Tags the role of a blank spacer row; EmptyView pairs it with a height and a color.
     */
    enum class EmptyViewType { OFFSET, HEADER, MAP, CONTENT }

    data class EmptyView(val type: EmptyViewType, val height: Int, val color: Int) : RestaurantsListItem()
    data class CuisineTilesView(val tiles: List<CuisineViewPagerItem>, val backgroundColor: Int) : RestaurantsListItem()
    data class MarketingTilesView(val tiles: List<MarketingTilesViewItem>) : RestaurantsListItem()
    object HandlerView : RestaurantsListItem()
    /**
     * showClearSort defaults to false, so only callers that pass it explicitly turn it on.
     */
    data class SectionTitleView(
        val title: String,
        val backgroundColor: Int,
        val textColor: Int,
        val showDivider: Boolean,
        val showClearSort: Boolean = false
    ) : RestaurantsListItem()

    data class RestaurantView(val viewItem: RestaurantViewItem) : RestaurantsListItem()
    data class RestaurantHeroView(val viewItem: RestaurantViewItem) : RestaurantsListItem()
    data class HazardMessageView(val message: String) : RestaurantsListItem()
}
