/*
 * Handles each offers value for a reordered restaurant. When both the offers and the relay's
 * current restaurant menu are present, it records a view-menu analytics payload and then a
 * promotion event, in that order.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.services.analytics.payloads.viewmenu.RestaurantViewMenuPayload
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.coroutines.flow.FlowCollector

internal class OrderHistoryViewModelImpl33Collector(
    private val reorderRestaurantWithMenu: BehaviorRelay<RestaurantWithMenu>,
    private val viewModel: OrderHistoryViewModelImpl,
    private val orderType: OrderType?,
    private val skipAnalytics: SkipAnalytics
) : FlowCollector<RestaurantFundedOffers?> {

    override suspend fun emit(value: RestaurantFundedOffers?) {
        if (value != null) {
            // The relay may hold no value yet; in that case this is null and neither event is
            // sent.
            val restaurantWithMenu: RestaurantWithMenu? = reorderRestaurantWithMenu.value
            if (restaurantWithMenu != null) {
                viewModel.trackPayload(
                    RestaurantViewMenuPayload(restaurantWithMenu, orderType ?: OrderType.DELIVERY)
                )
                viewModel.sendMenuViewPromotionEvent(value, restaurantWithMenu, skipAnalytics)
            }
        }
    }
}
