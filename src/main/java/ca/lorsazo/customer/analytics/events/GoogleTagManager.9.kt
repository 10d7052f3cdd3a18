package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.some

// Analytics events sent to Google Tag Manager, grouped by category.
sealed class GoogleTagManager(
    category: EventData.GtmCategory,
    private val action: EventData.GtmAction,
    private val label: Option<String> = None
) : Event(category, action, label) {

    sealed class Payment(action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory("PaymentTracking"), action, label) {
        /**
         * The label carries the order string; Requested and Cancelled send no label.
         */
        data class Failed(val order: String) : Payment(
            action = EventData.GtmAction("Failed"),
            label = order.some()
        )

        data class Error(val message: String) : Payment(
            action = EventData.GtmAction("Error"),
            label = message.some()
        )

        object Requested : Payment(action = EventData.GtmAction("Requested"))

        object Cancelled : Payment(action = EventData.GtmAction("Cancelled"))
    }

    sealed class OTRaf(action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory("OT RAF Expand"), action, label) {
        object Tap: OTRaf(action = EventData.GtmAction("Tap"), label = "Expand".some())

    }
    /**
     * Each subclass supplies its own category name; the action is always "toggled" and the label
     * holds the passed value.
     */
    sealed class NotificationToggle(categoryName: String, action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory(categoryName), action, label) {
        data class ReceiveOrderUpdates(val toggle: String) : NotificationToggle(
            "Order Updates Method",
            EventData.GtmAction("toggled"),
            toggle.some()
        )

        data class ReceivePushMarketing(val toggle: String) : NotificationToggle(
            "Receive Push Marketing",
            EventData.GtmAction("toggled"),
            toggle.some()
        )

        data class OrderUpdatesMethod(val method: String) : NotificationToggle(
            "Receive Order Updates",
            EventData.GtmAction("toggled"),
            method.some()
        )
    }

    sealed class GooglePay(action: EventData.GtmAction, label: Option<String> = None) : GoogleTagManager(
        EventData.GtmCategory("Google Pay failed"), action, label) {
            /**
             * The caller's text becomes the action itself and no label is sent, unlike the other
             * groups, which carry their detail in the label.
             */
            data class GooglePlayError(val actionString: String) : GooglePay(EventData.GtmAction(actionString))
        }

    /**
     * Each photo kind maps to two event names, one for adding the item and one for viewing.
     */
    enum class ItemPhoto(val itemAdded: String, val itemViewed: String) {
        NONE(itemAdded = "add_menuItem", itemViewed = "view_menu"),
        PRIMARY(itemAdded = "add_menuPhoto", itemViewed = "view_menuPhoto"),
        SECONDARY(itemAdded = "add_menuPhotoSecondary", itemViewed = "view_menuPhotoSecondary")
    }

}
