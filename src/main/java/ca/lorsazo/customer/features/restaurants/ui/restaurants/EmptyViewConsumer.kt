package ca.lorsazo.customer.features.restaurants.ui.restaurants

/**
 * Stateless singleton; a call never changes any state or output.
 */
internal object EmptyViewConsumer : (RestaurantsListItem.EmptyView) -> Unit {

    // Accepts the empty view and does nothing with it.
    override fun invoke(emptyView: RestaurantsListItem.EmptyView) {
    }
}
