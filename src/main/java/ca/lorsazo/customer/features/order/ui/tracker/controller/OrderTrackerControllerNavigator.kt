/*
 * Turns the tracker's navigation events into moves to other screens, with the navigator provider
 * supplied by a DefaultNavigatorProvider built from the activity. The home, cancelled and details
 * methods only return generated direction objects for the caller to use. The review method
 * performs the move itself through controller.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.order.review.typeAdapter.OrderReviewTypeAdapters
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams
import ca.lorsazo.customer.model.bridge.toOrderReviewData
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.OrderReviewFragmentDirections
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

import com.lorretor.lorsazo_android.R

class OrderTrackerControllerNavigator(
    private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    IOrderTrackerControllerNavigationDelegate {

    /**
     * Home always opens on the order history tab.
     */
    override fun navigateToHome() = OrderTrackerControllerFragmentDirections
        .trackerControllerToHome(
            HomeViewArgs(HomeTab.OrderHistory, false)
        )

    /**
     * Copies the event's three fields into OrderCancelledParams in the order they are declared.
     */
    override fun navigateToOrderCancelled(canceledOrder: OrderTrackerControllerNavigation.GoOrderCancelled) =
        OrderTrackerControllerFragmentDirections
            .trackerControllerToOrderCancel(
                OrderCancelledParams(
                    canceledOrder.customerId,
                    canceledOrder.orderTrackerData,
                    canceledOrder.isFromOrderTracker
                )
            )

    /**
     * Of the event's fields, only the tracker data goes to the details screen.
     */
    override fun navigateToOrderDetails(orderDetails: OrderTrackerControllerNavigation.GoOrderDetails) =
        OrderTrackerControllerFragmentDirections
            .trackerControllerToTrackerDetail(
                orderDetails.orderTrackerData
            )

    /**
     * Builds the argument bundle from the review fragment's self-action, then navigates with the
     * tracker-to-review action id and no options or extras. The tracker data goes in twice: once
     * converted to review data, and once as a GSON JSON string of OrderTrackerData.
     */
    override fun navigateToOrderReview(orderToReview: OrderTrackerControllerNavigation.GoOrderReview) {
        controller.navigate(
            R.id.tracker_controller_to_order_review,
            OrderReviewFragmentDirections.actionOrderReviewFragmentSelf(
                orderToReview.comingFromOrderHistory,
                orderToReview.customerId,
                orderToReview.orderTrackerData.toOrderReviewData(),
                orderToReview.ratingSelection,
                OrderReviewTypeAdapters.GSON.toJson(
                    orderToReview.orderTrackerData,
                    OrderTrackerData::class.java
                )
            ).arguments,
            null,
            null
        )
    }
}
