/*
 * Defines the analytics events as a closed hierarchy in which each concrete object or data class
 * fixes a category, an action, an optional label and sometimes a data map. The root class passes
 * the category's string to Event and keeps all five values as public properties for the code that
 * sends the event. Intermediate sealed classes such as Capture, Engagement, View and Debug pin the
 * category and supply defaults, so a leaf only names its action and, when needed, derives a label
 * from its constructor values. The event name is "trackEvent" unless a branch overrides it: Debug
 * sends "trackDebugEvent" and Experimental reuses the action text. Labels travel as Option<Any>,
 * holding a GtmLabel in some branches and a bare String in others. Only Capture and Engagement
 * forward a data map.
 */
package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.some
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmCategory
import ca.lorsazo.customer.analytics.events.EventData.GtmData
import arrow.core.toOption
import arrow.core.Some
import ca.lorsazo.customer.analytics.events.EventData.GtmLabel
import ca.lorsazo.customer.core_android.extensions.normalize
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Root of every event. Only the category's value string reaches the Event superclass; category,
 * action, label, eventName and data are kept here for whoever dispatches the event. eventName and
 * data fall back to "trackEvent" and null unless a branch passes them.
 */
sealed class GoogleTagManager constructor(
    category: GtmCategory,
    action: GtmAction,
    label: Option<Any>,
    val eventName: String = DEFAULT_EVENT_NAME,
    val data: GtmData? = null
) : Event(category.value) {

    val category : GtmCategory = category

    val action : GtmAction = action

    /**
     * Typed as Option<Any> because branches store different payloads. Capture, Engagement, View,
     * Chat, D3SPayment, Debug, Verification, SearchCapture and GarsatiaTracking put a GtmLabel
     * inside. AddressLocation, Experimental, Payment, OTRaf, NotificationToggle and GooglePay put
     * a plain String. Code that reads the label must handle both payloads, and None when the event
     * has no label.
     */
    val label : Option<Any> = label

    companion object {
        /**
         * Overridden by Debug, which sends "trackDebugEvent", and by Experimental, which sends the
         * action's own text as the event name.
         */
        const val DEFAULT_EVENT_NAME = "trackEvent"
    }

    /**
     * Location-lookup events under category "AddressLocation". The label defaults to None. The
     * data-class variants put their measured value in as a bare String through some(), not wrapped
     * in GtmLabel.
     */
    sealed class AddressLocation(action: GtmAction, label: Option<Any> = None) :
        GoogleTagManager(GtmCategory("AddressLocation"), action, label) {

        object Disabled : AddressLocation(GtmAction("Disabled"))

        object Request : AddressLocation(GtmAction("Request"))

        object Success : AddressLocation(GtmAction("Success"))

        object Canceled : AddressLocation(GtmAction("Canceled"))

        /**
         * The distance text goes into the label exactly as the caller formats it; nothing here
         * adds units or rounding.
         */
        data class ShowLocationTooltip(val distance: String) : AddressLocation(
            action = GtmAction("Show location tooltip"),
            label = distance.some()
        )

        data class AppReset(val timeInBackground: String) : AddressLocation(
            action = GtmAction("App reset"), label = timeInBackground.some()
        )

        data class ChangeToClosestLocation(val distance: String) : AddressLocation(
            action = GtmAction("Change to closest location"),
            label = distance.some()
        )

        /**
         * The stale and speed rejections share a category and differ only by action; both carry
         * the duration text as the label.
         */
        data class LocationIgnoredDueToStale(val duration: String) : AddressLocation(
            action = GtmAction("Location ignored due to stale"),
            label = duration.some()
        )

        data class LocationIgnoredDueToSpeed(val duration: String) : AddressLocation(
            action = GtmAction("Location ignored due to speed"),
            label = duration.some()
        )

        object Failure : AddressLocation(GtmAction("Failure"))

        object TimedOut : AddressLocation(GtmAction("Timed Out"))

        object ClosestLocationError : AddressLocation(GtmAction("ClosestLocationError"))

        object HasNoPermissionForLocation : AddressLocation(GtmAction("Has no permission for location"))

        object RequestFailWithoutLocation : AddressLocation(GtmAction("Request fail without location"))

    }

    /**
     * Events under the lowercase category "capture". Every subclass must pass a non-null GtmLabel,
     * and toOption turns it into Some, so a Capture event always has a label. data stays null
     * unless a subclass such as RestaurantCarouselScrolled passes one.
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

        /**
         * Sends the query text unchanged. Unlike SearchCapture further down, it does not call
         * normalize, although both use the "capture" category.
         */
        data class QueryItemSearch(val query: String) : Capture(EventData.GtmAction("item_capture_search"), EventData.GtmLabel(query))

        /**
         * The click location supplies the action and the like flag picks the label. like = true
         * gives FavouriteClickState.LIKE.value; false gives UNLIKE.value.
         */
        data class FavouriteClickCapture(val like: Boolean, val location: FavouriteClickLocation) : Capture(
            action = EventData.GtmAction(location.value),
            label = EventData.GtmLabel(
                if (like) FavouriteClickState.LIKE.value
                else FavouriteClickState.UNLIKE.value
            )
        )

        /**
         * Same shape as FavouriteClickCapture, but the label gets a "viewAll_" prefix. A like from
         * the view-all screen therefore sends "viewAll_" followed by LIKE.value, which keeps the
         * two sources apart under the same action.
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

        /**
         * Account creation and an already logged-in user both send the customer id as the label,
         * under different actions. Verification.UserLogsIn sends it again under category
         * "verification".
         */
        data class AccountCreated(val customerId: String) : Capture(
            action = EventData.GtmAction("need_account_complete"),
            label = EventData.GtmLabel(customerId)
        )

        data class UserAlreadyLoggedIn(val customerId: String) : Capture(
            action = EventData.GtmAction("capture_custo_id"),
            label = EventData.GtmLabel(customerId)
        )

        /**
         * The Boolean goes through toString, so the label is exactly "true" or "false".
         */
        data class ToggleLiveOrderUpdates(val enabled: Boolean) : Capture(
            action = EventData.GtmAction("toggle_live_order_updates"),
            label = EventData.GtmLabel(enabled.toString())
        )

        /**
         * Payment confirmation errors share one action and differ only by label, which is taken
         * from type. Each object below supplies its own type string.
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
     * Category "Chat", with the label defaulting to None.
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

    /**
     * Events under D3S_PAYMENT_CATEGORY. Completed, Requested and Cancelled take their actions
     * from the file-private constants after the class. The failure variants build an action inline
     * and put their String argument in Some(GtmLabel).
     */
    sealed class D3SPayment(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
    ) : GoogleTagManager(category = D3S_PAYMENT_CATEGORY, action = action, label = label) {
        object Completed : D3SPayment(action = D3S_PAYMENT_COMPLETED_EVENT_ACTION)

        /**
         * Failed and Error differ only by action text, and the order string becomes the label.
         * Payment.Failed further down uses the same action text, but under "PaymentTracking" and
         * with a bare String label, so only the category separates them.
         */
        data class Failed(val order: String) : D3SPayment(
            action = EventData.GtmAction("Failed"),
            label = Some(EventData.GtmLabel(order)),
        )

        data class Error(val order: String) : D3SPayment(
            action = EventData.GtmAction("Error"),
            label = Some(EventData.GtmLabel(order)),
        )

        /**
         * The message, URL and URL-list strings in the variants below go into the label unchanged,
         * so their full text reaches the event.
         */
        data class WebviewFailed(val message: String) : D3SPayment(
            action = EventData.GtmAction("Webview Failed"),
            label = Some(EventData.GtmLabel(message)),
        )

        object Requested : D3SPayment(action = D3S_PAYMENT_REQUESTED_EVENT_ACTION)
        object Cancelled : D3SPayment(action = D3S_PAYMENT_CANCELLED_EVENT_ACTION)

        data class UnsupportedEncodingException(val url: String) : D3SPayment(
            action = EventData.GtmAction("Unsupported Encoding Exception"),
            label = Some(EventData.GtmLabel(url)),
        )

        data class ParseUrlException(val url: String) : D3SPayment(
            action = EventData.GtmAction("Parse URL Exception"),
            label = Some(EventData.GtmLabel(url)),
        )

        data class CompleteAuthorizationListenerNull(val urls: String) : D3SPayment(
            action = EventData.GtmAction("Complete Authorization Listener Null"),
            label = Some(EventData.GtmLabel(urls)),
        )
    }

    /**
     * Diagnostic events. Every subclass gets eventName "trackDebugEvent" instead of the default
     * and names its own category through categoryName, so Debug events do not share one category.
     * The label defaults to None.
     */
    sealed class Debug(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
    ) : GoogleTagManager(
        category = EventData.GtmCategory(categoryName),
        action = action,
        label = label,
        eventName = "trackDebugEvent",
    ) {
        /**
         * Category "alcohol_delivery" with the restaurant id as label; for example, restaurantId
         * "17" gives Some(GtmLabel("17")).
         */
        data class AlcoholDeliveryWithoutLicense(val restaurantId: String) : Debug(
            categoryName = "alcohol_delivery",
            action = EventData.GtmAction("alcohol_delivery_without_license"),
            label = Some(EventData.GtmLabel(restaurantId)),
        )

        object CheckoutLocationWarning : Debug(
            categoryName = "location_warning",
            action = EventData.GtmAction("location_warning_displayed"),
        )

        object ContactSupportDuringMaintenanceClicked : Debug(
            categoryName = "contact_support",
            action = EventData.GtmAction("contact_support_during_maintenance"),
        )

        /**
         * Category "Logz" with the upload error text as the label.
         */
        data class LogzUploadError(val error: String) : Debug(
            categoryName = "Logz",
            action = EventData.GtmAction("upload_error"),
            label = Some(EventData.GtmLabel(error)),
        )

        /**
         * Fixes the category to "push_token" and keeps the Debug event name. The registration
         * outcomes carry the id string as the label; FetchFailed carries none.
         */
        sealed class PushToken(
            action: EventData.GtmAction,
            label: Option<EventData.GtmLabel> = None,
        ) : Debug(categoryName = "push_token", action = action, label = label) {
            object FetchFailed : PushToken(action = EventData.GtmAction("fetch_failed"))

            data class RegistrationFailed(val id: String) : PushToken(
                action = EventData.GtmAction("registration_failed"),
                label = Some(EventData.GtmLabel(id)),
            )

            data class RegistrationSuccessful(val id: String) : PushToken(
                action = EventData.GtmAction("registration_successful"),
                label = Some(EventData.GtmLabel(id)),
            )
        }

        /**
         * Uses the same category and action strings as Experimental.RecaptchaEvents but is sent as
         * "trackDebugEvent". The Experimental versions use the action text, e.g.
         * "recaptcha_failed", as the event name. This branch also has RecaptchaShown.
         */
        sealed class RecaptchaEvents(
            action: EventData.GtmAction,
        ) : Debug(categoryName = "recaptcha", action = action) {
            object RecaptchaFailed : RecaptchaEvents(action = EventData.GtmAction("recaptcha_failed"))
            object RecaptchaShown : RecaptchaEvents(action = EventData.GtmAction("recaptcha_shown"))
            object RecaptchaSuccess : RecaptchaEvents(action = EventData.GtmAction("recaptcha_success"))
        }
    }

    /**
     * Interaction events under ENGAGEMENT_CATEGORY. The primary constructor takes the label as an
     * Option, which subclasses mostly build with toOption on a GtmLabel, giving Some. Several
     * classes nested here extend Capture instead, so their category is "capture" and a check for
     * Engagement does not match them.
     */
    sealed class Engagement(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
        data: EventData.GtmData? = null,
    ) : GoogleTagManager(
        category = ENGAGEMENT_CATEGORY,
        action = action,
        label = label,
        data = data,
    ) {
        /**
         * Overload that wraps a bare GtmLabel in Some. Its data parameter has no default, so a
         * two-argument call with a bare label will not compile. Such calls must pass data, even as
         * null.
         */
        constructor(
            action: EventData.GtmAction,
            label: EventData.GtmLabel,
            data: EventData.GtmData?,
        ) : this(action, Some(label), data)

        object AddItemClicked : Engagement(action = GtmAction("additems_click"))

        /**
         * Nested in Engagement but built on Capture, so the category is "capture" and the error
         * message is always present as the label. The card-linking classes that follow, such as
         * AddLinkCardSuccess, AddLinkNewCardClicked and LinkExistingCardClicked, work the same
         * way.
         */
        data class AddLinkCardError(val errorMsg: String) : Capture(
            GtmAction("view_link_card_error"),
            GtmLabel(errorMsg))

        data class AddLinkCardSuccess(val partnerId: String) : Capture(
            GtmAction("card_linked_successfully"),
            GtmLabel(partnerId))

        data class AddLinkNewCardClicked(val partnerId: String) : Capture(
            GtmAction("click_add_and_link_card"),
            GtmLabel(partnerId))

        object AppRestartedAfterResume : Engagement(action = GtmAction("app_restarted_background"))

        object AppleLoginClicked: Engagement(action = GtmAction("login_apple"))

        object BecomeACourierClicked : Engagement(action = GtmAction("menu_becomeACourier"))

        /**
         * toOption on a non-null GtmLabel gives Some, so this event always reports the fixed
         * "buy_giftcard" label.
         */
        object BuyGiftCardAnonymousButtonClicked : Engagement(
            action = GtmAction("menu_giftCard_anonymous"),
            label = GtmLabel("buy_giftcard").toOption()
        )

        object BuyGiftCardButtonClicked : Engagement(
            action = GtmAction("buygiftcard_click"),
            label = GtmLabel("buygiftcard").toOption()
        )

        data class CIBCRewardsClicked(val partnerId: String) : Capture(
            GtmAction("click_partnership_offer"),
            GtmLabel(partnerId)
        )

        /**
         * The tapped category's name becomes the label unchanged.
         */
        data class CategoriesCarouselClicked(val categoryName: String) : Engagement(
            action = GtmAction("topNavigation_click"),
            label = GtmLabel(categoryName).toOption()
        )

        object CategoriesCarouselScrolled : Engagement(
            action = GtmAction("topNavigation_scroll"),
            label = GtmLabel("scroll").toOption()
        )

        data class CategoriesVoteForMyAreaButtonClick(val screenName: String): Engagement(
            action = GtmAction("topNavigation_emptyState_vote"),
            label = GtmLabel(screenName).toOption()
        )

        object ChallengeBannerClosed : Engagement(action = GtmAction("challengeBanner_close"))

        object ChallengeBannerLearnMoreClicked : Engagement(action = GtmAction("challengeBanner_learnMore"))

        /**
         * The Int order number is converted with toString before labelling, so 1234 becomes
         * "1234". The chat and push-notification events below that take orderNumber: Int do the
         * same.
         */
        data class ChatWithCourierBannerClicked(val orderNumber: Int) : Engagement(
            action = GtmAction("chatwithcourier_click"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )

        object CheckoutAddVoucherClicked : Engagement(action = GtmAction("add_voucher"))

        object CheckoutClicked: Engagement(action = GtmAction("checkout"))

        object ConfirmAddressClicked : Engagement(action = GtmAction("get_started_confirm_address"))

        object ContactSupportClicked: Engagement(action = GtmAction("contact_support"))

        object CourierReviewSubmitNegative : Engagement(action = GtmAction("handDown_courierSubmit"))

        object CourierReviewSubmitPositive : Engagement(action = GtmAction("handUp_courierSubmit"))

        object CourierReviewThumbsDownClicked : Engagement(action = GtmAction("handDown_courier"))

        object CourierReviewThumbsUpClicked : Engagement(action = GtmAction("handUp_courier"))

        data class CustomerInitiatedChat(val orderNumber: Int) : Engagement(
            action = GtmAction("cc_customerinitiatedchat"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )

        data class CustomerJoinChat(val orderNumber: Int) : Engagement(
            action = GtmAction("cc_customerjoinchat"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )


        object InviteFriendsClicked: Engagement(action = EventData.GtmAction("menu_friends"))
        object GiftCardsClicked: Engagement(action = EventData.GtmAction("menu_giftCard"))
        object LeavingCart: Engagement(action = EventData.GtmAction("back_step2"))
        object FacebookLoginClicked: Engagement(action = EventData.GtmAction("login_facebook"))
        object GoogleLoginClicked: Engagement(action = EventData.GtmAction("login_google"))
        object EmailLoginClicked: Engagement(action = EventData.GtmAction("login_email"))
        object GetStartedClicked: Engagement(action = EventData.GtmAction("get_started"))
        object HelpAndFeedbackClicked: Engagement(action = EventData.GtmAction("menu_help"))
        object EditAccountClicked: Engagement(action = EventData.GtmAction("menu_account"))

        /**
         * The action comes from the photo variant: NONE gives "add_menuItem", PRIMARY
         * "add_menuPhoto" and SECONDARY "add_menuPhotoSecondary". No label is set.
         */
        data class ItemAdded(val photo: ItemPhoto): Engagement(action = EventData.GtmAction(photo.itemAdded))

        /**
         * The three favourites carousel events share the action "favourites_Carousel" and are told
         * apart only by label: "viewAll_click", "scroll", or the restaurant name followed by
         * "_click".
         */
        object FavouritesCarouselViewAllButtonClicked: Engagement(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("viewAll_click").toOption()
        )

        object FavouritesCarouselScrolled: Engagement(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("scroll").toOption()
        )

        /**
         * Attaches data as a one-entry map from "content_position" to the position string,
         * together with the "carousel" argument. For example, name "Sushi" and position "3" give
         * the label "Sushi_click" and content_position "3".
         */
        data class FavouritesCarouselRestaurantClicked(val restaurantName: String, val restaurantPosition: String): Engagement(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("${restaurantName}_click").toOption(),
            data = EventData.GtmData(mapOf("content_position" to restaurantPosition), "carousel")
        )

        data class CustomerPushNotificationCliked(val orderNumber: Int): Engagement(
            action = EventData.GtmAction("newmessagepushnotification_click"),
            label = EventData.GtmLabel(orderNumber.toString()).toOption()
        )

        /**
         * The action "restolistCarousel_viewAll" differs from
         * RestaurantCarouselViewAllTileClicked's "restolistCarousel_viewAll_click", so the two
         * view-all events are reported separately.
         */
        data class DiscoveryCarouselViewAllButtonClicked(val carouselTitle: String):
            Engagement(EventData.GtmAction("restolistCarousel_viewAll"), EventData.GtmLabel(carouselTitle).toOption())

        object ItemAddedFromSearchWithPhoto: Engagement(action = EventData.GtmAction("add_itemSearchPhoto"))
        object ItemAddedFromSearchWithoutPhoto: Engagement(action = EventData.GtmAction("add_itemSearchMenuItem"))
        object ItemSearchClicked: Engagement(action = EventData.GtmAction("searchbar_itemSearch"))

        /**
         * The delivery-image feedback and receipt events take the order number as a String and use
         * it directly as the label, unlike the chat events, which convert an Int.
         */
        data class FeedbackDeliveryImageTileClick(val orderNumber: String):
            Engagement(EventData.GtmAction("deliveryimage_click_feedback"), EventData.GtmLabel(orderNumber).toOption())

        /**
         * The three gift card events put the same origin string in the label and differ only by
         * action.
         */
        data class GiftcardBuy(val origin: String):
            Engagement(EventData.GtmAction("giftcard-buy-click"), EventData.GtmLabel(origin).toOption())

        data class GiftcardViewOpened(val origin: String):
            Engagement(EventData.GtmAction("giftcard-viewed"), EventData.GtmLabel(origin).toOption())

        data class GiftcardRedeemed(val origin: String):
            Engagement(EventData.GtmAction("giftcard-redeemed"), EventData.GtmLabel(origin).toOption())

        object MaintenanceReloadClicked : Engagement(EventData.GtmAction("maintenance_reload"))
        object MaintenanceHealthCheck : Engagement(EventData.GtmAction("maintenance_health_check"))
        object MaintenanceHelpClicked : Engagement(EventData.GtmAction("maintenance_help"))
        object PickupMapMarkerClicked : Engagement(EventData.GtmAction("pickupmap_resto_click"))
        object PaymentSuccessful : Engagement(EventData.GtmAction("place_orderConfirmed"))
        object NewRestaurantClicked : Engagement(EventData.GtmAction("restolist_restoNew"))
        object PickupOnboardingClicked : Engagement(action = EventData.GtmAction("engage_pickupOnboarding"))
        object LoginClicked : Engagement(action = EventData.GtmAction("homescreen_login"))
        object LogoutClicked : Engagement(action = EventData.GtmAction("menu_logout"))
        object PastOrderClicked : Engagement(action = EventData.GtmAction("orderhistory_orders"))
        object OrdersTabClick : Engagement(action = EventData.GtmAction("navbar_orders"))
        data class OpenNotification(val type: String, val gtmLabel: String) :
            Engagement(action = EventData.GtmAction("open_notification"), label = EventData.GtmLabel(gtmLabel).toOption())
        object PlaceOrderClicked : Engagement(action = EventData.GtmAction("place_order"))
        object OrderHistoryLoadMore : Engagement(action = EventData.GtmAction("orderhistory_see_more"))
        data class MarketingTileClicked(val id: String) : Engagement(action = EventData.GtmAction("engage_marketingTile"), label = EventData.GtmLabel(id).toOption())
        /**
         * hasChanges picks one of two actions and no label is sent: true gives
         * "order_param_change_close", false gives "order_param_nochange_close".
         */
        data class OrderParamsClosed(val hasChanges: Boolean) :
            Engagement(action = EventData.GtmAction(if (hasChanges) "order_param_change_close" else "order_param_nochange_close"))

        data class MenuSearchBarClicked(val restaurantId: String) : Engagement(EventData.GtmAction("menu_searchbar"), EventData.GtmLabel(restaurantId).toOption())
        data class NewChatWithCourierBannerClicked(val orderNumber: Int) : Engagement(
            EventData.GtmAction("newmessagefromcourier_click"),
            label = EventData.GtmLabel(orderNumber.toString()).toOption()
        )

        /**
         * Both ids are joined with a comma and a space; restaurantId "12" and offerId "5" give
         * "12, 5".
         */
        data class OfferBannerStep3Clicked(val restaurantId: String, val offerId: String) : Engagement(
            EventData.GtmAction("click_offerButton"),
            label = EventData.GtmLabel("$restaurantId, $offerId").toOption()
        )

        /**
         * The list is interpolated through its toString, so restaurantId "12" with offerIds ["5",
         * "9"] gives "12, [5, 9]", and an empty list gives "12, []".
         */
        data class OfferModalDismissClicked(val restaurantId: String, val offerIds: List<String>) : Engagement(
            EventData.GtmAction("offerButton_dismiss"),
            label = EventData.GtmLabel("$restaurantId, $offerIds").toOption()
        )

        /**
         * Another Capture nested in Engagement, with category "capture" and the partner id as the
         * label.
         */
        data class LinkExistingCardClicked(val partnerId: String, ) : Capture(
            EventData.GtmAction("click_link_card"),
            EventData.GtmLabel(partnerId),
        )

        data class PoolingBannerDismissed(val orderID: String) : Engagement(
            action = EventData.GtmAction("dismiss_click_pooling_banner"),
            label = EventData.GtmLabel(orderID).toOption()
        )

        object ReorderClicked : Engagement(action = EventData.GtmAction("orderhistory_reorder"))

        object RemoveCartItemClicked : Engagement(action = EventData.GtmAction("delete_item"))

        object RestaurantClicked : Engagement(action = EventData.GtmAction("restolist_resto"))

        object RestaurantDetailsTabClicked : Engagement(action = EventData.GtmAction("menu_slider"))
        object RestaurantDetailsSkipScoreClicked : Engagement(action = EventData.GtmAction("skipscore"))

        object RestaurantSearchClicked : Engagement(action = EventData.GtmAction("restolist_searchbar"))

        /**
         * Tile clicks and the scroll event below share the action "restolistCarousel" and the
         * content_position data. The label suffix separates them, so title "Nearby" gives
         * "Nearby_click" here and "Nearby_scroll" for the scroll.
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
         * Extends Capture despite sitting in Engagement, so it reports under "capture" rather than
         * "engagement". Capture's constructor accepts data, which lets this event carry
         * content_position too.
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

        data class RestaurantCarouselViewAllTileClicked(val carouselTitle: String) : Engagement(
            action = EventData.GtmAction("restolistCarousel_viewAll_click"),
            label = EventData.GtmLabel(carouselTitle).toOption()
        )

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

        object RecentSearchClicked : Engagement(EventData.GtmAction("recent_search"))

        /**
         * The report events below carry no label; the action alone names the problem reported.
         */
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



        /**
         * isFromCuisines selects the placement action: true gives "restolist_cuisineTopPlacement",
         * false gives "restolist_defaultTopPlacement".
         */
        data class RestaurantTopPlacementClicked(val isFromCuisines: Boolean) : Engagement(
            EventData.GtmAction(if (isFromCuisines) "restolist_cuisineTopPlacement" else "restolist_defaultTopPlacement")
        )

        object RestaurantSortClicked : Engagement(EventData.GtmAction("restolist_sort"))

        object RestaurantViewAllCuisinesClicked :
            Engagement(EventData.GtmAction("cuisinetiles_viewall"))

        object SearchTabClick :
            Engagement(EventData.GtmAction("navbar_search"))

        object RestaurantsTabClick :
            Engagement(EventData.GtmAction("navbar_restaurants"))

        object RestaurantSortByDeliveryFee :
            Engagement(EventData.GtmAction("sort_deliveryFee"))

        object RestaurantSortByMarketingDeliveryFee :
            Engagement(EventData.GtmAction("sort_marketing_deliveryFee"))

        object RestaurantSortByDistance : Engagement(EventData.GtmAction("sort_distance"))

        object RestaurantSortByScore : Engagement(EventData.GtmAction("sort_skipScore"))

        object RestaurantSortByTime : Engagement(EventData.GtmAction("sort_time"))

        object ViewOrderClicked : Engagement(EventData.GtmAction("view_order"))

        object ViewAllItemsClicked : Engagement(EventData.GtmAction("viewAll_ItemSearch"))

        object RewardsDetailClicked : Engagement(EventData.GtmAction("rewards_details"))

        object ReviewRateApplicationClicked : Engagement(EventData.GtmAction("hand_rate"))

        object ReviewInviteFriendsClicked : Engagement(EventData.GtmAction("hand_friends"))

        object TypeYourAddressClicked : Engagement(EventData.GtmAction("get_started_address"))

        /**
         * The sign-up field events below follow one rule. isFromCheckout = true picks a
         * "step3_login_" action and false picks the standalone sign-up action, so this one sends
         * "step3_login_name" or "need_account_name". None of them sends a label.
         */
        data class SignUpNameFieldClicked(val isFromCheckout: Boolean) : Engagement(
            EventData.GtmAction(
                if (isFromCheckout) "step3_login_name" else "need_account_name"
            )
        )

        data class SignUpPhoneNumberFieldClicked(val isFromCheckout: Boolean) : Engagement(
            EventData.GtmAction(
                if (isFromCheckout) "step3_login_phone" else "need_account_number"
            )
        )

        data class SignUpPasswordFieldClicked(val isFromCheckout: Boolean) : Engagement(
            EventData.GtmAction(
                if (isFromCheckout) "step3_login_password" else "enter_password"
            )
        )

        data class SignUpEmailFieldClicked(val isFromCheckout: Boolean) : Engagement(
            EventData.GtmAction(
                if (isFromCheckout) "step3_login_email" else "enter_email"
            )
        )

        data class SignUpConfirmPasswordFieldClicked(val isFromCheckout: Boolean) : Engagement(
            EventData.GtmAction(
                if (isFromCheckout) "step3_login_confirm_password" else "confirm_password"
            )
        )

        object ShareLinkClicked :
            Engagement(EventData.GtmAction("invites_friends"))

        object ShareOrderClicked :
            Engagement(EventData.GtmAction("share_order_tracker"))

        object SignUpClicked :
            Engagement(EventData.GtmAction("login_need_account"))

        object SaveChangesClicked :
            Engagement(EventData.GtmAction("review_saveChanges"))

        object RewardsTabClick :
            Engagement(EventData.GtmAction("navbar_rewards"))

        object RewardsViewRewardsHistoryClicked : Engagement(EventData.GtmAction("rewards_viewRewardsHistory"))

        object RewardsLoginClicked : Engagement(EventData.GtmAction("rewards_login"))

        object RewardsSignupClicked : Engagement(EventData.GtmAction("rewards_signUp"))

        object RewardsNewChallengeClicked : Engagement(EventData.GtmAction("challenges_newInfo"))

        object RewardsLearnMoreClicked : Engagement(EventData.GtmAction("rewards_learnMore"))

        object RewardsActiveChallengeClicked :
            Engagement(EventData.GtmAction("challenges_activeInfo"))
    }

    /**
     * Pairs the add action with the view action for each photo kind. Engagement.ItemAdded reads
     * itemAdded and View.MenuItem reads itemViewed, so a new entry here gives both events a new
     * action.
     */
    enum class ItemPhoto(val itemAdded: String, val itemViewed: String) {
        NONE(itemAdded = "add_menuItem", itemViewed = "view_menu"),
        PRIMARY(itemAdded = "add_menuPhoto", itemViewed = "view_menuPhoto"),
        SECONDARY(itemAdded = "add_menuPhotoSecondary", itemViewed = "view_menuPhotoSecondary")
    }

    /**
     * The event name is the action's own text rather than a fixed name, so action
     * "recaptcha_success" is also sent as the event name. The category comes from categoryName,
     * and a label, when given, is a bare String.
     */
    sealed class Experimental(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<String> = None
    ) :
        GoogleTagManager(EventData.GtmCategory(categoryName), action, label, action.value) {

        /**
         * Shares its category and action strings with Debug.RecaptchaEvents; only the event name
         * distinguishes the two.
         */
        sealed class RecaptchaEvents(action: EventData.GtmAction) :
            Experimental("recaptcha", action) {
            object RecaptchaFailed : RecaptchaEvents(EventData.GtmAction("recaptcha_failed"))

            object RecaptchaSuccess : RecaptchaEvents(EventData.GtmAction("recaptcha_success"))
        }
    }

    /**
     * Category "PaymentTracking" with String labels. The order or message text goes in through
     * some() without a GtmLabel wrapper. Requested and Cancelled carry no label.
     */
    sealed class Payment(action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory("PaymentTracking"), action, label) {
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

    /**
     * Category "OT RAF Expand". Tap always carries the fixed String label "Expand".
     */
    sealed class OTRaf(action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory("OT RAF Expand"), action, label) {
        object Tap: OTRaf(action = EventData.GtmAction("Tap"), label = "Expand".some())

    }
    /**
     * Each subclass names its own category, and all three use the action "toggled". The category
     * therefore tells which setting changed, and the String label carries the toggle state or
     * chosen method as given.
     */
    sealed class NotificationToggle(categoryName: String, action: EventData.GtmAction, label: Option<String> = None) :
        GoogleTagManager(EventData.GtmCategory(categoryName), action, label) {
        data class ReceiveOrderUpdates(val toggle: String) : NotificationToggle(
            "Receive Order Updates",
            EventData.GtmAction("toggled"),
            toggle.some()
        )

        data class ReceivePushMarketing(val toggle: String) : NotificationToggle(
            "Receive Push Marketing",
            EventData.GtmAction("toggled"),
            toggle.some()
        )

        data class OrderUpdatesMethod(val method: String) : NotificationToggle(
            "Order Updates Method",
            EventData.GtmAction("toggled"),
            method.some()
        )
    }

    /**
     * Category "Google Pay failed". The caller's text becomes the action itself, not the label, so
     * each distinct error string becomes a distinct action and no label is sent.
     */
    sealed class GooglePay(action: EventData.GtmAction, label: Option<String> = None) : GoogleTagManager(
        EventData.GtmCategory("Google Pay failed"), action, label) {
            data class GooglePlayError(val actionString: String) : GooglePay(EventData.GtmAction(actionString))
        }

    /**
     * Screen-view events under category "view", with the label defaulting to None.
     */
    sealed class View(
        action: GtmAction,
        label: Option<GtmLabel> = None
    ) : GoogleTagManager(GtmCategory("view"), action, label) {
        /**
         * Wraps a bare GtmLabel in Some. Subclasses use either this overload or toOption on a
         * GtmLabel; both give a present label.
         */
        constructor(action: GtmAction, label: GtmLabel) : this(action, Some(label))

        object CategoryCarousel : View(GtmAction("topNavigation_view"))

        data class CategoryEmptyState(val screenName: String) : View(
            GtmAction("topNavigation_emptyState"),
            GtmLabel(screenName)
        )

        object ChallengeBanner : View(GtmAction("view_challengeBanner"))

        object Cart : View(GtmAction("cart"))

        object AddressSelection : View(GtmAction("get_started"))

        object AllCuisines : View(GtmAction("cuisinetpage_view"))

        data class ChatGenericError(
            val orderNumber: Int
        ) : View(GtmAction("cc_errormessage_view"), GtmLabel(orderNumber.toString()).toOption())

        data class ChatUnavailable(
            val orderNumber: Int
        ) : View(GtmAction("cc_chatunavailable_view"), GtmLabel(orderNumber.toString()).toOption())


        object StartScreen : View(action = EventData.GtmAction("homescreen"))
        object MenuItemFromSearchWithPhoto : View(action = EventData.GtmAction("view_itemSearchPhoto"))
        object MenuItemFromSearchWithoutPhoto : View(action = EventData.GtmAction("view_itemSearchMenuItem"))
        object RestaurantList : View(action = EventData.GtmAction("restolist"))
        object TopPlacement : View(action = EventData.GtmAction("topPlacement_view"))
        object CuisinePage : View(action = EventData.GtmAction("cuisinepage_view"))
        /**
         * Uses the GtmLabel overload, so the title is wrapped in Some. MarketingTiles below does
         * the same with its id.
         */
        data class CuisineResto(val title: String) : View(action = EventData.GtmAction("cuisine_restolist"), label = EventData.GtmLabel(title))
        /**
         * The action comes from ItemPhoto.itemViewed. With NONE this is "view_menu", the same
         * category and action as RestaurantDetails, so those two events cannot be told apart by
         * these fields alone.
         */
        data class MenuItem(val photoType: ItemPhoto) : View(action = EventData.GtmAction(photoType.itemViewed))
        data class DeliveryImageScreen(val orderNumber: String) : View(action = EventData.GtmAction("deliveryimage_view"), label = EventData.GtmLabel(orderNumber).toOption())
        data class NoDeliveryImageAvailable(val orderNumber: String) : View(action = EventData.GtmAction("deliveryimageunavailable_view"), label = EventData.GtmLabel(orderNumber).toOption())
        data class MarketingTiles(val id: String) : View(action = EventData.GtmAction("view_marketingTile"), label = EventData.GtmLabel(id))
        object RestaurantDetails : View(action = EventData.GtmAction("view_menu"))
        object OrderTracker : View(action = EventData.GtmAction("view_ordertracker"))
        object OrderDetails : View(action = EventData.GtmAction("view_order"))
        object SignUp : View(action = EventData.GtmAction("need_account"))
        /**
         * isFromCheckout = true gives action "step3_login" and false gives "login", matching the
         * step3 prefix of the sign-up field events.
         */
        data class Login(val isFromCheckout: Boolean) : View(action = EventData.GtmAction(if (isFromCheckout) "step3_login" else "login"))
        object Checkout : View(action = EventData.GtmAction("checkout"))
        object Maintenance : View(action = EventData.GtmAction("maintenance"))
        data class SendBirdChat(val orderNumber: Int) : View(action = EventData.GtmAction("cc_chatscreen_view"), label = EventData.GtmLabel(orderNumber.toString()).toOption())
        /**
         * The label depends on the screen. When screen.id equals Screen.RESTAURANT_DETAILS.id, it
         * is FavouritesOnboardingLocation.STEP_3.value; for any other screen it is STEP_2.value.
         * The comparison uses the id, not the Screen instance.
         */
        data class FavouritesOnboardingModalViewed(val screen: Screen) : View(
            action = EventData.GtmAction("favourites_Onboarding"),
            label = EventData.GtmLabel(
                if (screen.id == Screen.RESTAURANT_DETAILS.id) {
                    FavouritesOnboardingLocation.STEP_3.value
                } else {
                    FavouritesOnboardingLocation.STEP_2.value
                }
            )
        )

        object RewardsSignedOutViewed : View(action = EventData.GtmAction("view_rewardsSignedOut"))

        object RewardsContentViewed : View(action = EventData.GtmAction("view_rewards"))

        object OrderTrackerV2 : View(action = EventData.GtmAction("view_ordertracker_v2"))

        data class DiscoveryCarousel(val carouselTitle: String) : View(
            action = EventData.GtmAction("restolist_carousel"),
            label = EventData.GtmLabel(carouselTitle).toOption()
        )

        object ItemSearchPage : View(action = EventData.GtmAction("view_itemSearchPage"))

        /**
         * Fixed label "Favourites Near You" under the action "favourites_Carousel". The favourites
         * Engagement events use the same action, but this one is in the "view" category.
         */
        object FavouriteCarouselViewed : View(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("Favourites Near You")
        )

        object RestaurantReview : View(action = EventData.GtmAction("hand_resto"))

        object CourierReview : View(action = EventData.GtmAction("hand_courier"))

        object OrderParamsDrawer : View(action = EventData.GtmAction("order_paramDrawer"))
    }

    /**
     * Category "verification" with a required GtmLabel, so the label is always present; UserLogsIn
     * sends the customer id.
     */
    sealed class Verification(
        action: GtmAction,
        label: GtmLabel
    ) : GoogleTagManager(GtmCategory("verification"), action, label.toOption()) {
        data class UserLogsIn(
            val customerId: String
        ) : Verification(
            GtmAction("verify_custo_id"),
            GtmLabel(customerId)
        )

    }
    /**
     * Also uses category "capture" but is a separate branch, so a check for Capture does not match
     * these events. The term passes through normalize before labelling, while the data class keeps
     * the raw term, so equality compares the raw text.
     */
    sealed class SearchCapture(
        action: GtmAction,
        label: GtmLabel
    ) : GoogleTagManager(GtmCategory("capture"), action, label.toOption()) {
        data class RestaurantListSearch(
            val term: String
        ) : SearchCapture(
            GtmAction("resto_capture_search"),
            GtmLabel(term.normalize())
        )

        data class RestaurantMenuSearch(
            val term: String
        ) : SearchCapture(
            GtmAction("menu_capture_search"),
            GtmLabel(term.normalize())
        )
    }

    /**
     * Category "GarsatiaTracking". Each operation has a success object with no label and a failure
     * class whose nullable message becomes the label only when present.
     */
    sealed class GarsatiaTracking(
        action: GtmAction,
        label: Option<GtmLabel> = None
    ) : GoogleTagManager(GtmCategory("GarsatiaTracking"), action, label) {
        object FingerprintSucceeded :
            GarsatiaTracking(GtmAction("trackFingerprint_Succeeded"))

        /**
         * toOption maps a null message to None and anything else to Some, and map then wraps the
         * text in GtmLabel. null gives no label; "timeout" gives Some(GtmLabel("timeout")). The
         * other failure classes below follow the same rule.
         */
        data class FingerprintFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackFingerprint_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object CreateInstanceSucceeded :
            GarsatiaTracking(GtmAction("createInstance_Succeeded"))

        data class CreateInstanceFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("createInstance_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object LogInSucceeded :
            GarsatiaTracking(GtmAction("trackLogIn_Succeeded"))

        data class LogInFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackLogIn_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object LogoutSucceeded :
            GarsatiaTracking(GtmAction("trackLogout_Succeeded"))

        data class LogoutFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackLogout_Failed"),
                message.toOption().map { GtmLabel(it) }
            )
    }
}


/**
 * Category shared by all D3SPayment events. It is top-level and private, so only declarations in
 * this file can read it.
 */
private val D3S_PAYMENT_CATEGORY = EventData.GtmCategory("D3SPayment")


/**
 * Actions for D3SPayment's Requested, Cancelled and Completed objects; the failure variants build
 * their actions inline instead.
 */
private val D3S_PAYMENT_REQUESTED_EVENT_ACTION = EventData.GtmAction("Requested")
private val D3S_PAYMENT_CANCELLED_EVENT_ACTION = EventData.GtmAction("Cancelled")
private val D3S_PAYMENT_COMPLETED_EVENT_ACTION = EventData.GtmAction("Completed")

/**
 * Category used by every direct Engagement subclass. Classes nested in Engagement that extend
 * Capture do not use it.
 */
private val ENGAGEMENT_CATEGORY = EventData.GtmCategory("engagement")
