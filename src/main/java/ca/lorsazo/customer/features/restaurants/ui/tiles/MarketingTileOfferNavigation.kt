/*
 * Navigation events the offer view model can emit, currently only going back.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

sealed class MarketingTileOfferNavigation {
    object GoBack : MarketingTileOfferNavigation()
}
