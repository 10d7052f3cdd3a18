/*
 * Relays each offers banner value into the header component's flow. emit may suspend, which pauses
 * the upstream collection until the header flow accepts the value.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import kotlinx.coroutines.flow.FlowCollector

internal class OffersBannerInfoCollector(private val headerComponent: RestaurantDetailHeaderFragment) :
    FlowCollector<RestaurantOffersBannerInfo> {
    override suspend fun emit(value: RestaurantOffersBannerInfo) {
        headerComponent.offerBannerInfoFlow.emit(value)
    }
}
