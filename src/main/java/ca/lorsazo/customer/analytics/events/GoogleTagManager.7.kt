package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

/**
 * Base for tag-manager events. Each one fixes an action; label and data are optional and stay null
 * unless a subtype passes them.
 */
@Suppress("FunctionName")
sealed class GoogleTagManager(
    private val action: EventData.GtmAction,
    private val label: Option<EventData.GtmLabel>? = null,
    private val data: EventData.GtmData? = null,
) : Event() {

    /**
     * Engagement defaults the label to None instead of null, so its subtypes always hand the base
     * a non-null Option.
     */
    sealed class Engagement(action: EventData.GtmAction, label: Option<EventData.GtmLabel> = None,
                            data: EventData.GtmData? = null) : GoogleTagManager(action, label, data) {
        object ReorderClicked : Engagement(action = EventData.GtmAction("orderhistory_reorder"))

        object RemoveCartItemClicked : Engagement(action = EventData.GtmAction("delete_item"))

        object RestaurantClicked : Engagement(action = EventData.GtmAction("restolist_resto"))

        object RestaurantDetailsTabClicked : Engagement(action = EventData.GtmAction("menu_slider"))
        object RestaurantDetailsSkipScoreClicked : Engagement(action = EventData.GtmAction("skipscore"))

        object RestaurantSearchClicked : Engagement(action = EventData.GtmAction("restolist_searchbar"))

        /**
         * Shares the action "restolistCarousel" with the scroll event; only the label suffix tells
         * them apart. A title "Deals" at position "3" yields label "Deals_click" and data
         * {content_position=3} tagged "carousel".
         */
        data class RestaurantCarouselTileClicked(val carouselTitle: String, val restaurantPosition: String)
            : Engagement(
                action = EventData.GtmAction("restolistCarousel"),
                label = EventData.GtmLabel("${carouselTitle}_click").toOption(),
                data = EventData.GtmData(
                    mapOf("content_position" to restaurantPosition),
                    "carousel"
                )
            )

        /**
         * Extends Capture, not Engagement, so it is not an Engagement even though it is nested
         * here. The label is passed as a plain GtmLabel, and "Deals" becomes "Deals_scroll".
         */
        data class RestaurantCarouselScrolled(val carouselTitle: String, val restaurantPosition: String)
            : Capture(
                action = EventData.GtmAction("restolistCarousel"),
                label = EventData.GtmLabel("${carouselTitle}_scroll"),
                data = EventData.GtmData(
                    mapOf("content_position" to restaurantPosition),
                    "carousel"
                )
            )

        /**
         * The label is the raw title with no suffix, because the action name itself already marks
         * the view-all click.
         */
        data class RestaurantCarouselViewAllTileClicked(val carouselTitle: String) : Engagement(
            action = EventData.GtmAction("restolistCarousel_viewAll_click"),
            label = EventData.GtmLabel(carouselTitle).toOption()
        )

        /**
         * toOption on a non-null label always gives Some, so the order number is always sent.
         */
        data class ReceiptDeliveryImageTileClick(val orderNumber: String) : Engagement(
            action = EventData.GtmAction("deliveryimage_click_receipt"),
            label = EventData.GtmLabel(orderNumber).toOption()
        )

        object RestaurantDeliveryClicked : Engagement(action = EventData.GtmAction("restolist_delivery"))

        object RestaurantPickupClicked : Engagement(action = EventData.GtmAction("restolist_pickup"))

        object ProfileRewardsDetailClicked : Engagement(action = EventData.GtmAction("account_details"))

        object ProfileViewRewardsHistoryClicked : Engagement(action = EventData.GtmAction("account_viewRewardsHistory"))
        object RestaurantOpenOrderParams : Engagement(action = EventData.GtmAction("restolist_address"))
        data class PoolingBannerShown(val orderID: String) : Engagement(
            action = EventData.GtmAction("pooling_banner_view"),
            label = EventData.GtmLabel(orderID).toOption()
        )
        object RestaurantDetailsInformationClicked : Engagement(action = EventData.GtmAction("information"))

        data class PopularItemAdded(val itemId: String): Engagement(
            action = EventData.GtmAction("addmenu_PopularItem"),
            label = EventData.GtmLabel(itemId).toOption()
        )

        object RestaurantAllergyViewClicked : Engagement(
            action = EventData.GtmAction("view_allergyDisclaimer")
        )

        /**
         * The action is passed by position, which has the same effect as the named action argument
         * used elsewhere.
         */
        object RecentSearchClicked : Engagement(EventData.GtmAction("recent_search"))

        object ReportIncorrectItem : Engagement(action = EventData.GtmAction("report_incorrect_item"))
        object ReportMissingItem : Engagement(action = EventData.GtmAction("report_missing_item"))
        object ReportPoorlyPackagedItem : Engagement(action = EventData.GtmAction("report_poorly_packaged_item"))
        object ReportWrongTemperature : Engagement(action = EventData.GtmAction("report_wrong_temperature"))
        object ReportOrderUndelivered : Engagement(action = EventData.GtmAction("report_undelivered_order"))

        object RestaurantReviewChatWithSupportClicked : Engagement(action = EventData.GtmAction("handDown_ChatSupport"))
        object RestaurantReviewSubmitNegative : Engagement(action = EventData.GtmAction("handDown_restoSubmit"))
        object RestaurantReviewSubmitPositive : Engagement(action = EventData.GtmAction("handUp_restoSubmit"))
        object RestaurantReviewThumbsUpClicked : Engagement(action = EventData.GtmAction("handUp_resto"))
        object RestaurantReviewThumbsDownClicked : Engagement(action = EventData.GtmAction("handDown_resto"))

    }
}
