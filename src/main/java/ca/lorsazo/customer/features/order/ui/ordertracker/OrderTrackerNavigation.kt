/*
 * Lists the destinations the order tracker screen can navigate to: object cases carry no data, and
 * data classes carry an order number or a dialog model. The support chat target takes the order
 * number as an Int, while the cancelled, completed and receipt targets take it as a String.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.ResponsibilityDialog

sealed class OrderTrackerNavigation {
    object ToOrderHistory : OrderTrackerNavigation()
    object ToReferAFriend : OrderTrackerNavigation()
    object ToAlcoholDialog : OrderTrackerNavigation()
    data class ToSupportChat(val orderNumber: Int) : OrderTrackerNavigation()
    data class ToResponsibilityDialog(val dialog: ResponsibilityDialog) : OrderTrackerNavigation()
    data class ToCancelOrderDialog(val dialog: CancelOrderDialog) : OrderTrackerNavigation()
    data class ToOrderCancelled(val orderNumber: String) : OrderTrackerNavigation()
    data class ToOrderCompleted(val orderNumber: String) : OrderTrackerNavigation()
    data class ToReceipt(val orderNumber: String) : OrderTrackerNavigation()
}
