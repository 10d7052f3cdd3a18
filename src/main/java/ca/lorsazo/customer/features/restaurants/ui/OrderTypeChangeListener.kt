/*
 * Reconfigures the restaurant list when the order type changes: it sets categoriesViewModel's
 * mode, swaps which snap helper drives the list, and adds the pickup touch listener only for
 * pickup.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.shim.order.OrderType

internal class OrderTypeChangeListener(
    private val recyclerView: StatefulRecyclerView,
    private val fragment: RestaurantsFragment,
    private val deliverySnapHelper: DeliverySnapHelper,
    private val pickupSnapHelper: PickupSnapHelper,
    private val touchListener: RestaurantsTouchListener
) : (OrderType?) -> Unit {

    override operator fun invoke(orderType: OrderType?) {
        // A snap helper refuses to attach while another fling listener is set, so this is cleared
        // before attaching.
        recyclerView.onFlingListener = null
        // A null order type throws here, before any helper changes.
        fragment.categoriesViewModel.setRestaurantMode(orderType!!)
        if (orderType == OrderType.PICKUP) {
            deliverySnapHelper.attachToRecyclerView(null)
            pickupSnapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnItemTouchListener(touchListener)
        } else {
            pickupSnapHelper.attachToRecyclerView(null)
            deliverySnapHelper.attachToRecyclerView(recyclerView)
            recyclerView.removeOnItemTouchListener(touchListener)
        }
    }
}
