package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

@SuppressWarnings("MaxLineLength")
sealed class GoogleTagManager(
    gtmAction: EventData.GtmAction,
    gtmLabel: Option<EventData.GtmLabel>
) : Event() {

    /**
     * The label defaults to None, so the objects below carry only an action.
     */
    sealed class Engagement(
        gtmAction: EventData.GtmAction,
        gtmLabel: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(gtmAction, gtmLabel) {
        object MaintenanceReloadClicked : Engagement(EventData.GtmAction(gtmActionItem = "maintenance_reload"))
        object MaintenanceHealthCheck : Engagement(EventData.GtmAction(gtmActionItem = "maintenance_health_check"))
        object MaintenanceHelpClicked : Engagement(EventData.GtmAction(gtmActionItem = "maintenance_help"))
        object PickupMapMarkerClicked : Engagement(EventData.GtmAction(gtmActionItem = "pickupmap_resto_click"))
        object PaymentSuccessful : Engagement(EventData.GtmAction(gtmActionItem = "place_orderConfirmed"))
        object NewRestaurantClicked : Engagement(EventData.GtmAction(gtmActionItem = "restolist_restoNew"))
        object PickupOnboardingClicked : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "engage_pickupOnboarding"))
        object LoginClicked : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "homescreen_login"))
        object LogoutClicked : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "menu_logout"))
        object PastOrderClicked : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "orderhistory_orders"))
        object OrdersTabClick : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "navbar_orders"))
        data class OpenNotification(val type: String, val gtmLabel: String) :
            Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "open_notification"), gtmLabel = EventData.GtmLabel(gtmLabel).toOption())
        object PlaceOrderClicked : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "place_order"))
        object OrderHistoryLoadMore : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "orderhistory_see_more"))
        /**
         * A constructor call never yields null, so toOption here always gives Some and the label
         * is always sent.
         */
        data class MarketingTileClicked(val id: String) : Engagement(gtmAction = EventData.GtmAction(gtmActionItem = "engage_marketingTile"), gtmLabel = EventData.GtmLabel(id).toOption())
        /**
         * The action is fixed when the event is built, one of two names chosen by hasChanges.
         */
        data class OrderParamsClosed(val hasChanges: Boolean) :
            Engagement(gtmAction = EventData.GtmAction(gtmActionItem = if (hasChanges) "order_param_change_close" else "order_param_nochange_close"))

        data class MenuSearchBarClicked(val restaurantId: String) : Engagement(EventData.GtmAction(gtmActionItem = "menu_searchbar"), EventData.GtmLabel(restaurantId).toOption())
        data class NewChatWithCourierBannerClicked(val orderNumber: Int) : Engagement(
            EventData.GtmAction(gtmActionItem = "newmessagefromcourier_click"),
            gtmLabel = EventData.GtmLabel(orderNumber.toString()).toOption()
        )

        /**
         * Both ids go into one label, separated by a comma and a space: "r1", "o2" gives "r1, o2".
         */
        data class OfferBannerStep3Clicked(val restaurantId: String, val offerId: String) : Engagement(
            EventData.GtmAction(gtmActionItem = "click_offerButton"),
            gtmLabel = EventData.GtmLabel("$restaurantId, $offerId").toOption()
        )

        /**
         * The list is interpolated with its toString form, so restaurantId "r1" with offerIds
         * ["a", "b"] gives the label "r1, [a, b]".
         */
        data class OfferModalDismissClicked(val restaurantId: String, val offerIds: List<String>) : Engagement(
            EventData.GtmAction(gtmActionItem = "offerButton_dismiss"),
            gtmLabel = EventData.GtmLabel("$restaurantId, $offerIds").toOption()
        )

        /**
         * Extends Capture instead of Engagement, so it is not an Engagement subtype even though it
         * is nested here. Its label is passed as a plain GtmLabel, not wrapped in an Option.
         */
        data class LinkExistingCardClicked(val partnerId: String, ) : Capture(
            EventData.GtmAction(gtmActionItem = "click_link_card"),
            EventData.GtmLabel(partnerId),
        )

        data class PoolingBannerDismissed(val orderID: String) : Engagement(
            gtmAction = EventData.GtmAction(gtmActionItem = "dismiss_click_pooling_banner"),
            gtmLabel = EventData.GtmLabel(orderID).toOption()
        )
    }

}
