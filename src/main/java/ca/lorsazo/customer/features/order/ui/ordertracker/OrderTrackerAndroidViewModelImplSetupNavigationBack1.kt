/*
 * Maps every Unit event to the ToOrderHistory navigation target, ignoring the input.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

internal object OrderTrackerAndroidViewModelImplSetupNavigationBack1 : Function1<Unit,
    OrderTrackerNavigation.ToOrderHistory> {
  override fun invoke(p0: Unit) = OrderTrackerNavigation.ToOrderHistory
}
