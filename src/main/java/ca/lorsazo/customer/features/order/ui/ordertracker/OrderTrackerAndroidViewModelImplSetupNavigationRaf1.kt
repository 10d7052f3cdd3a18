/*
 * Maps every Unit event to the ToReferAFriend navigation target, regardless of input.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

internal object OrderTrackerAndroidViewModelImplSetupNavigationRaf1 : (Unit) ->
   OrderTrackerNavigation.ToReferAFriend {
  override fun invoke(p0: Unit) = OrderTrackerNavigation.ToReferAFriend
}
