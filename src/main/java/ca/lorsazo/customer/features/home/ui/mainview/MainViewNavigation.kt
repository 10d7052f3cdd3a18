/*
 * The main view's only navigation event: opening the order tracker for an order number.
 */
package ca.lorsazo.customer.features.home.ui.mainview

sealed class MainViewNavigation {
    data class OrderTracker(
        val isHomeCurrent: Boolean,
        val orderNumber: Int
    ) : MainViewNavigation()
}
