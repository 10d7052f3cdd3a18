/*
 * Maps each Unit to ToAlcoholDialog, declared with the broader OrderTrackerNavigation return type.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

internal object OrderTrackerAndroidViewModelImplSetupNavigationShowAlcoholDialog2 : Function1<Unit,
    OrderTrackerNavigation> {
  override fun invoke(p0: Unit) = OrderTrackerNavigation.ToAlcoholDialog
}
