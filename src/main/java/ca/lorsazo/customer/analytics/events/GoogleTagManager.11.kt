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
