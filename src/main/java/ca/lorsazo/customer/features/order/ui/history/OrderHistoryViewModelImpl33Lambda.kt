/*
 * A suspending block that loads the offers flow for one restaurant summary's id from the view
 * model's offers repository. It collects that flow, handing each emission to a collector built
 * with the same relay, order type and analytics flag.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.coroutines.CoroutineScope

internal class OrderHistoryViewModelImpl33Lambda(
    private val viewModel: OrderHistoryViewModelImpl,
    private val firstMatchRestaurantSummary: RestaurantSummary,
    private val reorderRestaurantWithMenu: BehaviorRelay<RestaurantWithMenu>,
    private val orderType: OrderType?,
    private val skipAnalytics: SkipAnalytics
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: IRestaurantOffersRepository = viewModel.restaurantOffersRepository
        val flow = repository.getOffersForStep3(firstMatchRestaurantSummary.id)
        // collect suspends this call until the offers flow completes or the calling coroutine is
        // cancelled, and it handles values one at a time in emission order.
        flow.collect(
            OrderHistoryViewModelImpl33Collector(reorderRestaurantWithMenu, viewModel, orderType, skipAnalytics)
        )
    }
}
