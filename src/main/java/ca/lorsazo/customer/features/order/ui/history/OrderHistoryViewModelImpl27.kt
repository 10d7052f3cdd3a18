/*
 * Turns a tapped past order into a single-value request for that restaurant's details. It first
 * hides the reorder progress indicator. The request uses the shared order manager's customer
 * address and requested time.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Option
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.toOption
import com.lorretor.lorsazo_android.managers.OrderManager
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl27(
    private val viewModel: OrderHistoryViewModelImpl
) : Lambda<SingleSource<*>>(1), Function1<DisplayOrderHistoryItem.DisplayOrderItem, SingleSource<*>> {

    override fun invoke(item: DisplayOrderHistoryItem.DisplayOrderItem): SingleSource<*> {
        // This runs before the address lookup below, so the indicator is already hidden even if
        // that lookup throws.
        viewModel.reorderProgressVisibilityRelay.accept(false)
        val requestedTime: Option<Long> = OrderManager.getSharedManager().requestedTime
            .map { it.time }
            .toOption()
        // Throws when no customer address is set
        val coordinates: Coordinates = OrderManager.getSharedManager().customerAddress
            .map { it.coordinates }
            .get()
        return viewModel.network
            .getRestaurantDetails(item.order.restaurantId, item.order.type, coordinates, requestedTime)
    }
}
