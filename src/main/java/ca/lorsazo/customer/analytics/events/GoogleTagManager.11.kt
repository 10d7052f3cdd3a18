package ca.lorsazo.customer.analytics.events

import arrow.core.toOption

import com.google.firebase.analytics.FirebaseAnalytics

// Analytics events sent through Google Tag Manager: its enum of item photo types
// and the nested view events that each send a GTM action and, where relevant, a label.
sealed class GoogleTagManager : Event() {
    sealed class Add internal constructor() : GoogleTagManager() {
        /**
         * A getter, so the list is rebuilt on every read rather than stored once as View and Click
         * do.
         */
        override val fbEvents: List<FacebookConfiguration<Param>>
            get() = listOf(::facebookAddToBag.catching(), ::facebookAddToWishList.catching(), ::facebookAddPaymentInfo.catching())

        /**
         * Reviews use no channel and send no Firebase event, only the GTM action with the star
         * group.
         */
        data class Review(val starGroup: Long, val success: Boolean) : Add() {
            override val channel = None
            override val actionConfig = ParamConfig(
                    "rating_${if (success) "sent" else "failed"}",
                    "starGroup",
                    starGroup
            )

            override val firebase: List<FirebaseEvent> = emptyList()
        }

        data class Cart(
                val action: String,
                val description: String,
                val cost: Double,
                val quantity: Long,
                val id: String,
                val isUpsell: Boolean = false
        ) : Add() {
            override val channel = AmplitudeReacktive

            override val actionConfig = ParamConfig(
                    action,
                    "description",
                    description
            )

            /**
             * Built once at construction, so it captures firebaseParams as they are then.
             */
            override val firebase = listOf(FirebaseEvent(EventKey("add_to_cart"), firebaseParams.toBundle()))

            val labelConfig = ParamConfig(label, "id", id)
            val isUpsellConfig = ParamConfig(label, "isUpsell", isUpsell)
            val costConfig = ParamConfig(label, "cost", cost)
            val quantityConfig = ParamConfig(label, "quantity", quantity)
            /**
             * The value is cost times quantity, so cost 4.5 with quantity 3 gives 13.5. It is sent
             * under the Firebase Analytics standard VALUE parameter key.
             */
            val valueConfig = ParamConfig(label, FirebaseAnalytics.Param.VALUE, cost * quantity)
        }
    }

    sealed class View(action: EventData, label: Any? = null) : GoogleTagManager() {
        override val fbEvents = listOf(::facebookViewContent.catching())

        object StartScreen : View(action = EventData.GtmAction("homescreen"))
        object MenuItemFromSearchWithPhoto : View(action = EventData.GtmAction("view_itemSearchPhoto"))
        object MenuItemFromSearchWithoutPhoto : View(action = EventData.GtmAction("view_itemSearchMenuItem"))
        object RestaurantList : View(action = EventData.GtmAction("restolist"))
        object TopPlacement : View(action = EventData.GtmAction("topPlacement_view"))
        object CuisinePage : View(action = EventData.GtmAction("cuisinepage_view"))
        data class CuisineResto(val title: String) : View(action = EventData.GtmAction("cuisine_restolist"), label = EventData.GtmLabel(title))
        /**
         * The action depends on the photo type. NONE sends "view_menu", which is the same action
         * string RestaurantDetails sends.
         */
        data class MenuItem(val photoType: ItemPhoto) : View(action = EventData.GtmAction(photoType.itemViewed))
        /**
         * The label goes in wrapped in an Option, while several siblings pass a bare GtmLabel. The
         * parameter is typed Any?, so both forms compile.
         */
        data class DeliveryImageScreen(val orderNumber: String) : View(action = EventData.GtmAction("deliveryimage_view"), label = EventData.GtmLabel(orderNumber).toOption())
        data class NoDeliveryImageAvailable(val orderNumber: String) : View(action = EventData.GtmAction("deliveryimageunavailable_view"), label = EventData.GtmLabel(orderNumber).toOption())
        data class MarketingTiles(val id: String) : View(action = EventData.GtmAction("view_marketingTile"), label = EventData.GtmLabel(id))
        object RestaurantDetails : View(action = EventData.GtmAction("view_menu"))
        object OrderTracker : View(action = EventData.GtmAction("view_ordertracker"))
        object OrderDetails : View(action = EventData.GtmAction("view_order"))
        object SignUp : View(action = EventData.GtmAction("need_account"))
        /**
         * Login reached from checkout is sent as "step3_login" so it stays apart from a plain
         * login.
         */
        data class Login(val isFromCheckout: Boolean) : View(action = EventData.GtmAction(if (isFromCheckout) "step3_login" else "login"))
        object Checkout : View(action = EventData.GtmAction("checkout"))
        object Maintenance : View(action = EventData.GtmAction("maintenance"))
        data class SendBirdChat(val orderNumber: Int) : View(action = EventData.GtmAction("cc_chatscreen_view"), label = EventData.GtmLabel(orderNumber.toString()).toOption())
        /**
         * Screens are compared by id, not by instance. Only the restaurant details screen gets
         * STEP_3, and every other screen gets STEP_2.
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

        object FavouriteCarouselViewed : View(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("Favourites Near You")
        )

        object RestaurantReview : View(action = EventData.GtmAction("hand_resto"))

        object CourierReview : View(action = EventData.GtmAction("hand_courier"))

        object OrderParamsDrawer : View(action = EventData.GtmAction("order_paramDrawer"))
    }

    sealed class Click internal constructor(
            action: EventLabel,
            label: EventLabel? = null,
            value: Double? = null
    ) : GoogleTagManager() {
        override val fbEvents = listOf(::facebookClick.catching())

        /**
         * The store title itself becomes the action, and no label is sent.
         */
        data class FeaturedStore(val title: String) : Click(action = gtmAction(title))
        data class DeliveryType(val label: String) : Click(action = gtmAction("deliverytype_$label"))
        /**
         * The same string feeds both the action and the label, so "x" gives action "ordertype_x"
         * with label "x".
         */
        data class OrderType(val label: String) : Click(action = gtmAction("ordertype_$label"), label = gtmLabel(label))
        data class PrevOrders(val label: String) : Click(action = gtmAction("prevOrders"), label = gtmLabel(label))
        data class Bannerlist(val label: String) : Click(action = gtmAction("bannerlist"), label = gtmLabel(label))
        data class ReviewStars(val label: Long) : Click(action = gtmAction("ratings"), label = gtmLabel(label))
        data class ReviewFeedback(val label: String) : Click(action = gtmAction("reason"), label = gtmLabel(label))
        data class CouponButton(val couponCode: String) : Click(action = gtmAction("useCheckout"), label = gtmLabel(couponCode))
        /**
         * The only top-level click that carries a numeric value along with its label.
         */
        data class Menu(val label: String, val value: Double) : Click(action = gtmAction("openCategory"), label = gtmLabel(label), value = value)
        object RemoveCoupon : Click(action = gtmAction("removeCheckout"))
        object Search : Click(action = gtmAction("search"))
        object Translation : Click(action = gtmAction("translation"))
        object MapLocationPicker : Click(action = gtmAction("mapPicker"))

        /**
         * Checkout clicks replace the facebookClick event inherited from Click with a payment-info
         * event.
         */
        sealed class Checkout internal constructor(action: EventLabel, label: EventLabel? = null, value: Double? = null) : Click(action, label, value) {
            override val fbEvents = listOf(::facebookAddPaymentInfo.catching())

            object Cash : Checkout(action = gtmAction("paymentMethod"), label = gtmLabel("Cash on Delivery"))
            object CashToCard : Checkout(action = gtmAction("paymentMethod"), label = gtmLabel("Cash to Card"))
            object Card : Checkout(action = gtmAction("paymentMethod"), label = gtmLabel("Credit Card"))
            object PayPal : Checkout(action = gtmAction("paymentMethod"), label = gtmLabel("PayPal"))
            object FbPay : Checkout(action = gtmAction("paymentMethod"), label = gtmLabel("FbPay"))
            object AcceptConditions : Checkout(action = gtmAction("acceptConditions"))
            data class GuestEmailEntered(val email: String) : Checkout(action = gtmAction("entermyemail"), label = gtmLabel(email))
            // Shares the "paymentMethod" action with PayPal but puts the id into the label, so an
            // id "X1" gives "PayPal:X1".
            data class PayPalCheckout(val paypalId: String) : Checkout(
                    action = gtmAction("paymentMethod"),
                    label = gtmLabel("PayPal:$paypalId")
            )

            object TermsofService : Checkout(action = gtmAction("termsofservice"))
        }

        object ContactPreferences : Click(action = gtmAction("ContactPreferences"))

        object ImpersonateButton : Click(action = gtmAction("impersonation_Button"))
        object PictureDrawer : GoogleTagManager.Click(action = gtmAction("picture"))
    }

    sealed class Remove internal constructor() : GoogleTagManager() {
        /**
         * Removing from the cart sends no Facebook events.
         */
        override val fbEvents: List<FacebookConfiguration<Param>> = emptyList()

        data class Cart(
                val action: String,
                val description: String,
                val cost: Double,
                val quantity: Long,
                val id: String
        ) : GoogleTagManager.Remove() {
            override val channel = AmplitudeReacktive

            override val actionConfig =
                    ParamConfig(
                            action,
                            "description",
                            description
                    )

            override val firebase: List<FirebaseEvent> = listOf(FirebaseEvent(EventKey("remove_from_cart"), firebaseParams.toBundle()))

            // Unlike the other configs in this class, this one is keyed on the action string
            // rather than on label.
            val labelConfig = ParamConfig(
                    action,
                    "id",
                    id
            )

            val costConfig = ParamConfig(label, "cost", cost)

            val quantityConfig = ParamConfig(label, "quantity", quantity)

            // The value is cost times quantity (4.5 × 3 = 13.5), the same product the add-to-cart
            // event sends. Here the key is written as a literal string.
            val valueConfig = ParamConfig(label, "value", cost * quantity)
        }

        /**
         * This object sits inside Remove but extends Click, so it sends facebookClick instead of
         * Remove's empty Facebook list.
         */
        object ContactAddress : Click(action = gtmAction("ContactAddSelected"))
    }

    /**
     * Each photo type maps to one action for adding an item and one for viewing it.
     */
    enum class ItemPhoto(val itemAdded: String, val itemViewed: String) {
        NONE("add_menuItem", "view_menu"),
        PRIMARY("add_menuPhoto", "view_menuPhoto"),
        SECONDARY("add_menuPhotoSecondary", "view_menuPhotoSecondary")
    }
}
