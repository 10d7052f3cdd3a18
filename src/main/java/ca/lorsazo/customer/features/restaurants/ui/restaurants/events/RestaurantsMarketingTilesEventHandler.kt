/*
 * Maps marketing tile events onto three caller-supplied callbacks. A click passes the clicked tile
 * item, and a drag calls a no-argument callback. A selection passes the position with a flag
 * saying whether it followed a drag. Nothing is tracked here.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem

class RestaurantsMarketingTilesEventHandler(
    private val onItemClicked: (MarketingTilesViewItem) -> Unit,
    private val onItemDragged: () -> Unit,
    private val onItemSelected: (Int, Boolean) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.MarketingTiles> {

    override fun handle(event: RestaurantAdapterEvent.MarketingTiles) {
        when (event) {
            is RestaurantAdapterEvent.MarketingTiles.OnItemClicked -> onItemClicked(event.item)
            is RestaurantAdapterEvent.MarketingTiles.OnItemDragged -> onItemDragged()
            is RestaurantAdapterEvent.MarketingTiles.OnItemSelected -> onItemSelected(event.position, event.dragged)
        }
    }
}
