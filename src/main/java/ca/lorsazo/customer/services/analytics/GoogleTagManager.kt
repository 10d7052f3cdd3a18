/*
 * Defines a closed catalogue of analytics events, each a fixed set of category, action, optional
 * label and event name, with the category's string also passed to the Event base. Nested sealed
 * classes group events by category: Engagement and View take an optional label, while
 * Verification, Capture and SearchCapture always carry one. Debug and Experimental change the
 * event name, and every other group keeps the default. Events without inputs are singleton
 * objects, and events that depend on context are data classes that pick their action or label from
 * constructor arguments when built. Because every group is sealed, a `when` over these types can
 * be exhaustive.
 */
package ca.lorsazo.customer.services.analytics

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.services.notification.OrderNotificationType

/**
 * Base of every event, with all four properties read-only and fixed by the subtype's constructor
 * call. Event receives category.value, so the category string is what the base class sees.
 * eventName falls back to DEFAULT_EVENT_NAME; only the Debug and Experimental groups pass a
 * different value.
 */
sealed class GoogleTagManager(
    val category: EventData.GtmCategory,
    val action: EventData.GtmAction,
    val label: Option<EventData.GtmLabel>,
    val eventName: String = DEFAULT_EVENT_NAME
) : Event(category.value) {
    /**
     * User interactions, all under category "engagement" with the default event name. The label is
     * an Option defaulting to None, so most subtypes below pass only an action.
     */
    sealed class Engagement(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(EventData.GtmCategory("engagement"), action, label) {
        /**
         * Lets a subtype pass a bare label, which is wrapped in Some; MarketingTileClicked relies
         * on this so its id always appears as the label.
         */
        constructor(action: EventData.GtmAction, label: EventData.GtmLabel) : this(action, Some(label))

        // Menu
        object RestaurantsTabClick : Engagement(EventData.GtmAction("navbar_restaurants"))
        /**
         * Each object here is one shared instance with a constant action and no label, so every
         * send of it produces an identical event.
         */
        object OrdersTabClick : Engagement(EventData.GtmAction("navbar_orders"))
        object SearchTabClick : Engagement(EventData.GtmAction("navbar_search"))
        object EditAccountClicked : Engagement(EventData.GtmAction("menu_account"))
        object GiftCardsClicked : Engagement(EventData.GtmAction("menu_giftCard"))
        object BecomeACourierClicked : Engagement(EventData.GtmAction("menu_becomeACourier"))
        object LogoutClicked : Engagement(EventData.GtmAction("menu_logout"))
        object HelpAndFeedbackClicked : Engagement(EventData.GtmAction("menu_help"))
        object InviteFriendsClicked : Engagement(EventData.GtmAction("menu_friends"))

        // Order History
        object PastOrderClicked : Engagement(EventData.GtmAction("orderhistory_orders"))
        object ReorderClicked : Engagement(EventData.GtmAction("orderhistory_reorder"))
        object OrderHistoryLoadMore : Engagement(EventData.GtmAction("orderhistory_see_more"))

        // Contact Support
        object ContactSupportClicked : Engagement(EventData.GtmAction("contact_support"))

        // Invite friends
        object ShareLinkClicked : Engagement(EventData.GtmAction("invites_friends"))

        // Start Screen
        object LoginClicked : Engagement(EventData.GtmAction("homescreen_login"))
        /**
         * "get_started" is also the action of View.AddressSelection; only the category,
         * "engagement" versus "view", separates the two.
         */
        object GetStartedClicked : Engagement(EventData.GtmAction("get_started"))

        // Login
        object EmailLoginClicked : Engagement(EventData.GtmAction("login_email"))
        object FacebookLoginClicked : Engagement(EventData.GtmAction("login_facebook"))
        object GoogleLoginClicked : Engagement(EventData.GtmAction("login_google"))
        /**
         * The action string here is "login_need_account", so searches by the class name will not
         * match the tracked value.
         */
        object SignUpClicked : Engagement(EventData.GtmAction("login_need_account"))

        // Sign Up
        data class SignUpNameFieldClicked(val isFromCheckout: Boolean) :
            Engagement(EventData.GtmAction(if (isFromCheckout) "step3_login_name" else "need_account_name"))

        /**
         * These sign-up data classes choose between two action strings when built:
         * SignUpPhoneNumberFieldClicked(true) yields "step3_login_phone", while false yields
         * "need_account_number". The flag is kept as a property, so two instances with the same
         * flag are equal.
         */
        data class SignUpPhoneNumberFieldClicked(val isFromCheckout: Boolean) :
            Engagement(EventData.GtmAction(if (isFromCheckout) "step3_login_phone" else "need_account_number"))

        data class SignUpEmailFieldClicked(val isFromCheckout: Boolean) :
            Engagement(EventData.GtmAction(if (isFromCheckout) "step3_login_email" else "enter_email"))

        data class SignUpPasswordFieldClicked(val isFromCheckout: Boolean) :
            Engagement(EventData.GtmAction(if (isFromCheckout) "step3_login_password" else "enter_password"))

        data class SignUpConfirmPasswordFieldClicked(val isFromCheckout: Boolean) :
            Engagement(EventData.GtmAction(if (isFromCheckout) "step3_login_confirm_password" else "confirm_password"))

        // Address Lookup
        object TypeYourAddressClicked : Engagement(EventData.GtmAction("get_started_address"))
        object ConfirmAddressClicked : Engagement(EventData.GtmAction("get_started_confirm_address"))

        // Restaurant List
        object RestaurantDeliveryClicked : Engagement(EventData.GtmAction("restolist_delivery"))
        object RestaurantPickupClicked : Engagement(EventData.GtmAction("restolist_pickup"))
        object RestaurantOpenOrderParams : Engagement(EventData.GtmAction("restolist_address"))
        object RestaurantSortClicked : Engagement(EventData.GtmAction("restolist_sort"))
        /**
         * The chosen sort is encoded in the action itself rather than in a label, one object per
         * sort option.
         */
        object RestaurantSortByDeliveryFee : Engagement(EventData.GtmAction("sort_deliveryFee"))
        object RestaurantSortByTime : Engagement(EventData.GtmAction("sort_time"))
        object RestaurantSortByScore : Engagement(EventData.GtmAction("sort_skipScore"))
        object RestaurantSortByDistance : Engagement(EventData.GtmAction("sort_distance"))
        object RestaurantSortByMarketingDeliveryFee : Engagement(EventData.GtmAction("sort_marketing_deliveryFee"))
        object RestaurantSearchClicked : Engagement(EventData.GtmAction("restolist_searchbar"))
        /**
         * RestaurantTopPlacementClicked(true) yields "restolist_cuisineTopPlacement" and false
         * yields "restolist_defaultTopPlacement".
         */
        data class RestaurantTopPlacementClicked(val isFromCuisines: Boolean) : Engagement(EventData.GtmAction(if (isFromCuisines) "restolist_cuisineTopPlacement" else "restolist_defaultTopPlacement"))
        object RestaurantClicked : Engagement(EventData.GtmAction("restolist_resto"))
        object NewRestaurantClicked : Engagement(EventData.GtmAction("restolist_restoNew"))
        object RestaurantViewAllCuisinesClicked : Engagement(EventData.GtmAction("cuisinetiles_viewall"))
        /**
         * OrderParamsClosed(true) yields "order_param_change_close" and false yields
         * "order_param_nochange_close".
         */
        data class OrderParamsClosed(val hasChanges: Boolean) : Engagement(EventData.GtmAction(if (hasChanges) "order_param_change_close" else "order_param_nochange_close"))

        // Restaurant Details
        object RestaurantDetailsInformationClicked : Engagement(EventData.GtmAction("information"))
        object RestaurantDetailsSkipScoreClicked : Engagement(EventData.GtmAction("skipscore"))
        object RestaurantDetailsTabClicked : Engagement(EventData.GtmAction("menu_slider"))
        /**
         * The action comes from the ItemPhoto constant, so the photo kind is part of the action:
         * ItemAdded(ItemPhoto.PRIMARY) yields "add_menuPhoto".
         */
        data class ItemAdded(val photo: ItemPhoto) : Engagement(EventData.GtmAction(photo.itemAdded))
        /**
         * ItemQuantityIncreased(true) yields "review_menuItemIncrease"; false yields
         * "menuItem_increaseQuantity". The decrease event follows the same pattern.
         */
        data class ItemQuantityIncreased(val isFromCart: Boolean) : Engagement(EventData.GtmAction(if (isFromCart) "review_menuItemIncrease" else "menuItem_increaseQuantity"))
        data class ItemQuantityDecreased(val isFromCart: Boolean) : Engagement(EventData.GtmAction(if (isFromCart) "review_menuItemDecrease" else "menuItem_decreaseQuantity"))
        object MenuSearchBarClicked : Engagement(EventData.GtmAction("menu_searchbar"))

        /**
         * "view_order" is also View.OrderDetails' action; the category distinguishes them.
         */
        object ViewOrderClicked : Engagement(EventData.GtmAction("view_order"))

        // Cart
        object RemoveCartItemClicked : Engagement(EventData.GtmAction("delete_item"))
        object LeavingCart : Engagement(EventData.GtmAction("back_step2"))
        /**
         * "checkout" is also View.Checkout's action, told apart only by category.
         */
        object CheckoutClicked : Engagement(EventData.GtmAction("checkout"))
        object SaveChangesClicked : Engagement(EventData.GtmAction("review_saveChanges"))
        object CheckoutAddVoucherClicked : Engagement(EventData.GtmAction("add_voucher"))

        // Checkout
        object PlaceOrderClicked : Engagement(EventData.GtmAction("place_order"))
        /**
         * Sent as an engagement rather than a view, with action "place_orderConfirmed".
         */
        object PaymentSuccessful : Engagement(EventData.GtmAction("place_orderConfirmed"))

        // OrderTracker
        object OrderTrackerHelpClicked : Engagement(EventData.GtmAction("order_help"))
        object ChatWithSupportFromOTClicked : Engagement(EventData.GtmAction("order_help_chat"))

        // RestaurantReview
        object RestaurantReviewThumbsUpClicked : Engagement(EventData.GtmAction("handUp_resto"))
        /**
         * Review actions share the "handUp_" and "handDown_" prefixes. The restaurant and courier
         * groups differ only in the "resto" or "courier" part of the action.
         */
        object RestaurantReviewSubmitPositive : Engagement(EventData.GtmAction("handUp_restoSubmit"))
        object RestaurantReviewThumbsDownClicked : Engagement(EventData.GtmAction("handDown_resto"))
        object RestaurantReviewSubmitNegative : Engagement(EventData.GtmAction("handDown_restoSubmit"))
        object RestaurantReviewChatWithSupportClicked : Engagement(EventData.GtmAction("handDown_ChatSupport"))

        // CourierReview
        object CourierReviewThumbsUpClicked : Engagement(EventData.GtmAction("handUp_courier"))
        object CourierReviewSubmitPositive : Engagement(EventData.GtmAction("handUp_courierSubmit"))
        object CourierReviewThumbsDownClicked : Engagement(EventData.GtmAction("handDown_courier"))
        object CourierReviewSubmitNegative : Engagement(EventData.GtmAction("handDown_courierSubmit"))

        // After review
        object ReviewInviteFriendsClicked : Engagement(EventData.GtmAction("hand_friends"))
        object ReviewRateApplicationClicked : Engagement(EventData.GtmAction("hand_rate"))

        // Pick-up Onboarding
        object PickupOnboardingClicked : Engagement(EventData.GtmAction("engage_pickupOnboarding"))

        // Marketing Tiles
        data class MarketingTileClicked(val id: String) : Engagement(EventData.GtmAction("engage_marketingTile"), EventData.GtmLabel(id))

        // Maintenance
        object MaintenanceReloadClicked : Engagement(EventData.GtmAction("maintenance_reload"))
        object MaintenanceHelpClicked : Engagement(EventData.GtmAction("maintenance_help"))
        object MaintenanceHealthCheck : Engagement(EventData.GtmAction("maintenance_health_check"))

        // Pick-up Map Screen
        object PickupMapMarkerClicked : Engagement(EventData.GtmAction("pickupmap_resto_click"))

        // Report issue after delivery
        object ReportMissingItem : Engagement(EventData.GtmAction("report_missing_item"))
        object ReportIncorrectItem : Engagement(EventData.GtmAction("report_incorrect_item"))
        object ReportPoorlyPackagedItem : Engagement(EventData.GtmAction("report_poorly_packaged_item"))
        object ReportObjectInFood : Engagement(EventData.GtmAction("report_object_in_food"))
        object ReportWrongTemperature : Engagement(EventData.GtmAction("report_wrong_temperature"))
        object AppRestartedAfterResume : Engagement(EventData.GtmAction("app_restarted_background"))
    }

    /**
     * Screen displays, under category "view" with the default event name. It has the same
     * constructor shape as Engagement, with the label defaulting to None.
     */
    sealed class View(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(EventData.GtmCategory("view"), action, label) {
        /**
         * Wraps a bare label in Some; CuisineResto and MarketingTiles use it so their argument
         * always becomes the label.
         */
        constructor(action: EventData.GtmAction, label: EventData.GtmLabel) : this(action, Some(label))

        // Start Screen
        object StartScreen : View(EventData.GtmAction("homescreen"))
        object AddressSelection : View(EventData.GtmAction("get_started"))
        object SignUp : View(EventData.GtmAction("need_account"))

        // Restaurant List
        object RestaurantList : View(EventData.GtmAction("restolist"))
        object AllCuisines : View(EventData.GtmAction("cuisinetpage_view"))
        object OrderParamsDrawer : View(EventData.GtmAction("order_paramDrawer"))

        // Restaurant Details
        object RestaurantDetails : View(EventData.GtmAction("view_menu"))
        /**
         * The action is photoType.itemViewed: MenuItem(ItemPhoto.SECONDARY) yields
         * "view_menuPhotoSecondary", and MenuItem(ItemPhoto.NONE) yields "view_menu", the same
         * action RestaurantDetails uses.
         */
        data class MenuItem(val photoType: ItemPhoto) : View(EventData.GtmAction(photoType.itemViewed))

        // Cart
        object Cart : View(EventData.GtmAction("cart"))

        // Checkout
        object Checkout : View(EventData.GtmAction("checkout"))

        // OrderTracker
        object OrderTracker : View(EventData.GtmAction("view_ordertracker"))
        object OrderDetails : View(EventData.GtmAction("view_order"))

        // Restaurant Review
        object RestaurantReview : View(EventData.GtmAction("hand_resto"))

        // Courier Review
        object CourierReview : View(EventData.GtmAction("hand_courier"))

        /**
         * The title is passed into the label as given, without the normalize step the search
         * events apply.
         */
        data class CuisineResto(val title: String) : View(EventData.GtmAction("cuisine_restolist"), EventData.GtmLabel(title))
        object CuisinePage : View(EventData.GtmAction("cuisinepage_view"))

        // Maintenance
        object Maintenance : View(EventData.GtmAction("maintenance"))

        // Login screen
        data class Login(val isFromCheckout: Boolean) : View(EventData.GtmAction(if (isFromCheckout) "step3_login" else "login"))
        object TopPlacement : View(EventData.GtmAction("topPlacement_view"))

        // Marketing Tiles
        data class MarketingTiles(val id: String) : View(EventData.GtmAction("view_marketingTile"), EventData.GtmLabel(id))
    }

    /**
     * Category "verification", with a non-nullable label. Arrow's toOption turns a non-null value
     * into Some, so every Verification event has a defined label.
     */
    sealed class Verification(
        action: EventData.GtmAction,
        label: EventData.GtmLabel
    ) : GoogleTagManager(EventData.GtmCategory("verification"), action, label.toOption()) {
        /**
         * The customer id becomes the label, e.g. UserLogsIn("42") gives action "verify_custo_id"
         * with label "42".
         */
        data class UserLogsIn(val customerId: String) : Verification(EventData.GtmAction("verify_custo_id"), EventData.GtmLabel(customerId))
    }

    /**
     * Category "capture", where the label carries the captured value. As with Verification, the
     * non-null label is always wrapped in Some.
     */
    sealed class Capture(
        action: EventData.GtmAction,
        label: EventData.GtmLabel
    ) : GoogleTagManager(EventData.GtmCategory("capture"), action, label.toOption()) {
        /**
         * Both this and AccountCreated put the customer id in the label; only the action tells a
         * returning session apart from a new account.
         */
        data class UserAlreadyLoggedIn(val customerId: String) : Capture(EventData.GtmAction("capture_custo_id"), EventData.GtmLabel(customerId))
        data class AccountCreated(val customerId: String) : Capture(EventData.GtmAction("need_account_complete"), EventData.GtmLabel(customerId))
        data class RestaurantCuisineTileClicked(val cuisine: String) : Capture(EventData.GtmAction("cuisinetiles_click"), EventData.GtmLabel(cuisine))
        data class ViewAllCuisinesTileClicked(val cuisine: String) : Capture(EventData.GtmAction("cuisinepage_click"), EventData.GtmLabel(cuisine))
        /**
         * The tip arrives already as a String and is used as the label unchanged, so any
         * formatting is up to the caller.
         */
        data class CheckoutTipChanged(val tip: String) : Capture(EventData.GtmAction("tip_capture"), EventData.GtmLabel(tip))
        /**
         * An object with a constant label, so the instructions text itself never becomes part of
         * the event.
         */
        object CheckoutSpecialInstructionsChanged : Capture(EventData.GtmAction("specialinstructions_capture"), EventData.GtmLabel(""))
        /**
         * The label is the enum constant's name run through normalize, so renaming an
         * OrderNotificationType constant changes the tracked label.
         */
        data class OpenNotification(val type: OrderNotificationType) : Capture(EventData.GtmAction("open_notification"), EventData.GtmLabel(type.name.normalize()))
        data class CheckoutVoucherRedeemedClicked(val code: String) : Capture(EventData.GtmAction("voucher_redeem"), EventData.GtmLabel(code))
    }

    /**
     * Also category "capture", so a receiver sees search events under the same category as
     * Capture. Having a separate sealed type lets code match search events on their own.
     */
    sealed class SearchCapture(
        action: EventData.GtmAction,
        label: EventData.GtmLabel
    ) : GoogleTagManager(EventData.GtmCategory("capture"), action, label.toOption()) {
        /**
         * The term is normalized before it becomes the label, while the raw term stays in the
         * `term` property that equality uses.
         */
        data class RestaurantListSearch(val term: String) : SearchCapture(EventData.GtmAction("resto_capture_search"), EventData.GtmLabel(term.normalize()))
        data class RestaurantMenuSearch(val term: String) : SearchCapture(EventData.GtmAction("menu_capture_search"), EventData.GtmLabel(term.normalize()))
    }

    /**
     * Diagnostic events, all sent with event name "trackDebugEvent" instead of the default. Each
     * nested group fixes its own category string.
     */
    sealed class Debug(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(EventData.GtmCategory(categoryName), action, label, "trackDebugEvent") {
        /**
         * Category "push_token"; the label defaults to None, as FetchFailed uses.
         */
        sealed class PushToken(
            action: EventData.GtmAction,
            label: Option<EventData.GtmLabel> = None
        ) : Debug("push_token", action, label) {
            object FetchFailed : PushToken(EventData.GtmAction("fetch_failed"))
            /**
             * The id is wrapped through toOption, which gives Some for this non-null value, so
             * both registration events always carry the id as label.
             */
            data class RegistrationFailed(val id: String) : PushToken(EventData.GtmAction("registration_failed"), EventData.GtmLabel(id).toOption())
            data class RegistrationSuccessful(val id: String) : PushToken(EventData.GtmAction("registration_successful"), EventData.GtmLabel(id).toOption())
        }

        /**
         * Category "recaptcha" with no label on any event.
         */
        sealed class RecaptchaEvents(
            action: EventData.GtmAction
        ) : Debug("recaptcha", action) {
            /**
             * RecaptchaShown exists only in this Debug group; the Experimental group has no
             * matching event.
             */
            object RecaptchaShown : RecaptchaEvents(EventData.GtmAction("recaptcha_shown"))
            object RecaptchaSuccess : RecaptchaEvents(EventData.GtmAction("recaptcha_success"))
            object RecaptchaFailed : RecaptchaEvents(EventData.GtmAction("recaptcha_failed"))
        }
    }

    // Uses the action value as the event name
    sealed class Experimental(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None
    ) : GoogleTagManager(EventData.GtmCategory(categoryName), action, label, action.value) {
        /**
         * Same category and action strings as Debug.RecaptchaEvents; only the event name differs.
         * Debug's RecaptchaSuccess sends "trackDebugEvent", while this RecaptchaSuccess sends
         * "recaptcha_success".
         */
        sealed class RecaptchaEvents(
            action: EventData.GtmAction
        ) : Experimental("recaptcha", action) {
            object RecaptchaSuccess : RecaptchaEvents(EventData.GtmAction("recaptcha_success"))
            object RecaptchaFailed : RecaptchaEvents(EventData.GtmAction("recaptcha_failed"))
        }
    }

    /**
     * Each constant supplies two action strings: itemAdded for Engagement.ItemAdded and itemViewed
     * for View.MenuItem. A new constant therefore needs both values.
     */
    enum class ItemPhoto(
        val itemAdded: String,
        val itemViewed: String
    ) {
        /**
         * NONE's itemViewed is "view_menu", identical to View.RestaurantDetails' action.
         */
        NONE("add_menuItem", "view_menu"),
        PRIMARY("add_menuPhoto", "view_menuPhoto"),
        SECONDARY("add_menuPhotoSecondary", "view_menuPhotoSecondary")
    }

    /**
     * Holds the default used by the base constructor's eventName parameter.
     */
    companion object {
        /**
         * The event name for every Engagement, View, Verification, Capture and SearchCapture
         * event, since none of those groups pass an eventName.
         */
        const val DEFAULT_EVENT_NAME = "trackEvent"
    }
}
