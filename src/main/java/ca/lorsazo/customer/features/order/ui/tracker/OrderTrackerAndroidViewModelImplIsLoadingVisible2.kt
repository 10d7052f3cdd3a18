/*
 * Combines two flags, giving true when either input is true.
 */
package ca.lorsazo.customer.features.order.ui.tracker

private object OrderTrackerAndroidViewModelImplIsLoadingVisible2 : (Boolean, Boolean) -> Boolean {
	override fun invoke(courier: Boolean, mpp: Boolean) = courier || mpp
}
