/*
 * Lists the ways out of the cancel order dialog; only Dismiss carries data, an OrderStatus, while
 * the other two are singletons.
 */
package com.lorretor.lorsazo_android.viewmodels

import ca.lorsazo.customer.shim.order.OrderStatus

sealed class CancelOrderDialogNavigation {
    data class Dismiss(val orderStatus: OrderStatus) : CancelOrderDialogNavigation()

    object CancelOrder : CancelOrderDialogNavigation()
    object ChatWithSupport : CancelOrderDialogNavigation()
}
