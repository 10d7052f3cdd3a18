/*
 * Maps a past order item to a single-value lookup of its restaurant, keyed by the order's
 * restaurant id and order type.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl38(
    private val restaurantService: RestaurantService,
    private val viewModel: OrderHistoryViewModelImpl
) : Lambda<SingleSource<*>>(1), Function1<DisplayOrderHistoryItem.DisplayOrderItem, SingleSource<*>> {

    override fun invoke(item: DisplayOrderHistoryItem.DisplayOrderItem): SingleSource<*> {
        // The requested time is read from the order manager on every call, so a change to it
        // affects the next lookup.
        return restaurantService.getRestaurant(
            item.order.restaurantId,
            item.order.type,
            viewModel.orderManager.selectedRequestedTime
        )
    }
}
