/*
 * Lists the carousel item view types; restaurant tiles are the only kind.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

enum class DiscoveryCarouselItemViewType{
    RESTAURANT_TILE
}
