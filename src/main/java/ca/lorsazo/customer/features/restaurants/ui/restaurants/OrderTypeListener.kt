/*
 * Reconfigures the restaurant list each time the order type changes: it tells the categories view
 * model the new mode, attaches the snap helper that matches the mode and detaches the other, and
 * adds the map pass-through touch listener only for pickup. The fling listener is cleared first,
 * so the helper being attached does not find one already set.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.features.restaurants.ui.DeliverySnapHelper
import ca.lorsazo.customer.features.restaurants.ui.PickupSnapHelper
import ca.lorsazo.customer.features.restaurants.ui.categories.ICategoriesViewModel
import ca.lorsazo.customer.shim.order.OrderType
import kotlin.jvm.internal.Lambda

/**
 * Switches the list's snapping and touch handling between pickup and delivery mode.
 */
internal class OrderTypeListener(
    private val recyclerView: StatefulRecyclerView,
    private val restaurantsFragment: RestaurantsFragment,
    private val deliverySnapHelper: DeliverySnapHelper,
    private val pickupSnapHelper: PickupSnapHelper,
    private val touchListener: RestaurantListTouchListener
) : Lambda<Unit>(1), (OrderType?) -> Unit {

    override fun invoke(orderType: OrderType?) {
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener, so this clearing must come before either helper is
        // attached.
        recyclerView.setOnFlingListener(null)
        val categoriesViewModel: ICategoriesViewModel = restaurantsFragment.categoriesViewModel
        // A null order type throws NullPointerException here, after the fling listener has been
        // cleared but before either helper is changed.
        categoriesViewModel.setRestaurantMode(orderType!!)
        // Only PICKUP takes this branch; any other order type falls through to the delivery setup.
        if (orderType == OrderType.PICKUP) {
            deliverySnapHelper.attachToRecyclerView(null)
            pickupSnapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnItemTouchListener(touchListener)
        } else {
            deliverySnapHelper.attachToRecyclerView(recyclerView)
            pickupSnapHelper.attachToRecyclerView(null)
            recyclerView.removeOnItemTouchListener(touchListener)
        }
    }
}
