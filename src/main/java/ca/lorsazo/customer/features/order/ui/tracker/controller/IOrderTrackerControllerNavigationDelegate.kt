/*
 * Declares the navigation actions the order-tracker controller can trigger. Three of them return
 * generated navigation directions; navigateToOrderReview returns nothing.
 */
package ca.lorsazo.customer.features.order.ui.tracker.controller

interface IOrderTrackerControllerNavigationDelegate {
  fun navigateToHome(): OrderTrackerControllerFragmentDirections.TrackerControllerToHome
  fun navigateToOrderDetails(orderDetails: OrderTrackerControllerNavigation.GoOrderDetails): OrderTrackerControllerFragmentDirections.TrackerControllerToTrackerDetail
  fun navigateToOrderCancelled(canceledOrder: OrderTrackerControllerNavigation.GoOrderCancelled): OrderTrackerControllerFragmentDirections.TrackerControllerToOrderCancel
  fun navigateToOrderReview(orderToReview: OrderTrackerControllerNavigation.GoOrderReview)
}
