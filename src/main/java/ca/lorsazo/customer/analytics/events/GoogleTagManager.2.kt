package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

abstract class GoogleTagManager(
    category: EventData.GtmCategory,
    private val action: EventData.GtmAction,
    private val label: Option<EventData.GtmLabel>,
    eventValue: EventData.EventValue? = null,
    private val data: EventData.GtmData? = null,
) : Event(category, eventValue) {

    /**
     * Every Capture has a label, so toOption always gives Some here; eventValue is never passed
     * and stays null.
     */
    sealed class Capture(
        action: EventData.GtmAction,
        label: EventData.GtmLabel,
        data: EventData.GtmData? = null
    ) : GoogleTagManager(
        category = EventData.GtmCategory("capture"),
        action = action,
        label = label.toOption(),
        data = data
    ) {

        data class QueryItemSearch(val query: String) : Capture(EventData.GtmAction("item_capture_search"), EventData.GtmLabel(query))

        /**
         * The action comes from the click location and the label only records like or unlike, so
         * the location must map to a distinct value.
         */
        data class FavouriteClickCapture(val like: Boolean, val location: FavouriteClickLocation) : Capture(
            action = EventData.GtmAction(location.value),
            label = EventData.GtmLabel(
                if (like) FavouriteClickState.LIKE.value
                else FavouriteClickState.UNLIKE.value
            )
        )

        /**
         * Uses the same action as FavouriteClickCapture for a given location, so only the
         * "viewAll_" label prefix tells the two apart.
         */
        data class FavouritesViewAllClickCapture(val like: Boolean, val location: FavouriteClickLocation) : Capture(
            action = EventData.GtmAction(location.value),
            label = EventData.GtmLabel(
                if (like) "viewAll_${FavouriteClickState.LIKE.value}"
                else "viewAll_${FavouriteClickState.UNLIKE.value}"
            )
        )

        data class RestaurantCuisineTileClicked(val cuisine: String) : Capture(
            EventData.GtmAction("cuisinetiles_click"),
            EventData.GtmLabel(cuisine)
        )

        data class ViewAllCuisinesTileClicked(val cuisine: String) : Capture(
            EventData.GtmAction("cuisinepage_click"),
            EventData.GtmLabel(cuisine)
        )

        object CheckoutSpecialInstructionsChanged : Capture(
            EventData.GtmAction("specialinstructions_capture"),
            EventData.GtmLabel("")
        )

        data class CheckoutVoucherRedeemedClicked(val code: String) : Capture(
            EventData.GtmAction("voucher_redeem"),
            EventData.GtmLabel(code)
        )

        data class CheckoutTipChanged(val tip: String) : Capture(
            EventData.GtmAction("tip_capture"),
            EventData.GtmLabel(tip)
        )

        data class AccountCreated(val customerId: String) : Capture(
            action = EventData.GtmAction("need_account_complete"),
            label = EventData.GtmLabel(customerId)
        )

        data class UserAlreadyLoggedIn(val customerId: String) : Capture(
            action = EventData.GtmAction("capture_custo_id"),
            label = EventData.GtmLabel(customerId)
        )

        /**
         * The label is "true" or "false" from Boolean.toString().
         */
        data class ToggleLiveOrderUpdates(val enabled: Boolean) : Capture(
            action = EventData.GtmAction("toggle_live_order_updates"),
            label = EventData.GtmLabel(enabled.toString())
        )

        /**
         * All payment errors share one action and differ only by the label, which is the type
         * string.
         */
        sealed class ErrorInPayment(
            val type: String
        ) : Capture(
            action = EventData.GtmAction("payment_confirmation_error"),
            label = EventData.GtmLabel(type)
        ) {
            object VbvTimeout : ErrorInPayment("vbv_timeout")
            object Failed : ErrorInPayment("payment_failed")
            object Network : ErrorInPayment("network")
        }
    }

    /**
     * Chat labels default to None, unlike Capture, and the category is the capitalised "Chat"
     * rather than lowercase.
     */
    sealed class Chat(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(
        category = EventData.GtmCategory("Chat"),
        action = action,
        label = label
    ) {
        object PostNegativeOrderFeedbackChat : Chat(action = EventData.GtmAction("Post Negative_ Order Feedback Chat"))
    }

    companion object {
    }
}
