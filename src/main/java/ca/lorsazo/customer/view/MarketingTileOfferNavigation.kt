/*
 * Navigation events for the marketing tile offer screen; GoBack is the only case.
 */
package ca.lorsazo.customer.view

sealed class MarketingTileOfferNavigation {
    object GoBack : MarketingTileOfferNavigation()
}
