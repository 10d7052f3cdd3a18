/*
 * Lists the destinations the payment completion view model can request; the fragment turns each
 * into a navigation action, passing tracker params or home view arguments.
 */
package ca.lorsazo.customer.features.payment.ui

import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams

sealed class PaymentCompletionNavigation {
    data class OrderTracker(val params: OrderTrackerParams) : PaymentCompletionNavigation()
    object GoBack : PaymentCompletionNavigation()
    data class OrderHistory(val homeViewArgs: HomeViewArgs) : PaymentCompletionNavigation()
}
