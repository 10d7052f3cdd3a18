/*
 * Lists the navigation targets of the order tracker as one sealed hierarchy. A `when` over it can
 * cover every case. Targets that need data carry it as properties; the objects carry none.
 */
package ca.lorsazo.customer.features.order.ui.tracker.navigation

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.ResponsibilityDialog

sealed class OrderTrackerNavigation {
    object ToOrderHistory : OrderTrackerNavigation()
    object ToReferAFriend : OrderTrackerNavigation()
    /**
     * The order number is an Int here, as in the delegate's support chat method, but a String in
     * the cancelled, completed and receipt targets.
     */
    data class ToSupportChat(val orderNumber: Int) : OrderTrackerNavigation()
    data class ToOrderCancelled(val orderNumber: String) : OrderTrackerNavigation()
    data class ToOrderCompleted(val orderNumber: String) : OrderTrackerNavigation()
    data class ToReceipt(val orderNumber: String) : OrderTrackerNavigation()
    data class ToCancelOrderDialog(val dialog: CancelOrderDialog) : OrderTrackerNavigation()
    data class ToResponsibilityDialog(val dialog: ResponsibilityDialog) :
        OrderTrackerNavigation()

    object ToRestrictedItemDialog : OrderTrackerNavigation()
    /**
     * Carries the web view data for a consent page, a target with no matching method in the
     * delegate interface.
     */
    data class ToConsentWebView(val webViewData: WebViewData) : OrderTrackerNavigation()
}
