package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

/**
 * Forwards marketing tile events. Position and dragged stay nullable and are passed through
 * unchanged.
 */
class RestaurantsMarketingTilesEventHandler(
    private val onItemClicked: (Discodo?) -> Unit,
    private val onItemDragged: () -> Unit,
    private val onItemSelected: (Int?, Int?) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.MarketingTiles> {

    override fun handle(event: RestaurantAdapterEvent.MarketingTiles) {
        when (event) {
            is RestaurantAdapterEvent.MarketingTiles.OnItemClicked -> onItemClicked(event.item)
            is RestaurantAdapterEvent.MarketingTiles.OnItemDragged -> onItemDragged()
            is RestaurantAdapterEvent.MarketingTiles.OnItemSelected -> onItemSelected(event.position, event.dragged)
        }
    }
}
