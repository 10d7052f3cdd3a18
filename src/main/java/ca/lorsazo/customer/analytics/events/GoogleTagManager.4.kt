package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmLabel

sealed class GoogleTagManager : Event() {

    /**
     * Sealed, so a `when` over these events can be exhaustive. The label defaults to None and
     * customDimensions to null, so objects that set only eventData carry neither.
     */
    sealed class Engagement(
        open val eventData: GtmAction,
        open val label: Option<GtmLabel> = None,
        open val customDimensions: Map<String, String>? = null
    ) : GoogleTagManager() {

        /**
         * The emitted action is the string, not the object name, so renaming the object leaves the
         * action unchanged while editing the string changes it.
         */
        object AddItemClicked : Engagement(eventData = GtmAction("additems_click"))

        /**
         * Extends Capture, not Engagement. Its label is a plain GtmLabel taken from the argument
         * rather than an Option, so it is always present.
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

        object AppRestartedAfterResume : Engagement(eventData = GtmAction("app_restarted_background"))

        object AppleLoginClicked: Engagement(eventData = GtmAction("login_apple"))

        object BecomeACourierClicked : Engagement(eventData = GtmAction("menu_becomeACourier"))

        object BuyGiftCardAnonymousButtonClicked : Engagement(
            eventData = GtmAction("menu_giftCard_anonymous"),
            label = GtmLabel("buy_giftcard").toOption()
        )

        object BuyGiftCardButtonClicked : Engagement(
            eventData = GtmAction("buygiftcard_click"),
            label = GtmLabel("buygiftcard").toOption()
        )

        data class CIBCRewardsClicked(val partnerId: String) : Capture(
            GtmAction("click_partnership_offer"),
            GtmLabel(partnerId)
        )

        /**
         * The label varies per call with the category clicked. The scroll event below uses the
         * fixed label "scroll".
         */
        data class CategoriesCarouselClicked(val categoryName: String) : Engagement(
            eventData = GtmAction("topNavigation_click"),
            label = GtmLabel(categoryName).toOption()
        )

        object CategoriesCarouselScrolled : Engagement(
            eventData = GtmAction("topNavigation_scroll"),
            label = GtmLabel("scroll").toOption()
        )

        data class CategoriesVoteForMyAreaButtonClick(val screenName: String): Engagement(
            eventData = GtmAction("topNavigation_emptyState_vote"),
            label = GtmLabel(screenName).toOption()
        )

        object ChallengeBannerClosed : Engagement(eventData = GtmAction("challengeBanner_close"))

        object ChallengeBannerLearnMoreClicked : Engagement(eventData = GtmAction("challengeBanner_learnMore"))

        /**
         * The order number becomes the label text, so order 1234 is sent as label "1234".
         */
        data class ChatWithCourierBannerClicked(val orderNumber: Int) : Engagement(
            eventData = GtmAction("chatwithcourier_click"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )

        object CheckoutAddVoucherClicked : Engagement(eventData = GtmAction("add_voucher"))

        object CheckoutClicked: Engagement(eventData = GtmAction("checkout"))

        object ConfirmAddressClicked : Engagement(eventData = GtmAction("get_started_confirm_address"))

        object ContactSupportClicked: Engagement(eventData = GtmAction("contact_support"))

        object CourierReviewSubmitNegative : Engagement(eventData = GtmAction("handDown_courierSubmit"))

        object CourierReviewSubmitPositive : Engagement(eventData = GtmAction("handUp_courierSubmit"))

        object CourierReviewThumbsDownClicked : Engagement(eventData = GtmAction("handDown_courier"))

        object CourierReviewThumbsUpClicked : Engagement(eventData = GtmAction("handUp_courier"))

        data class CustomerInitiatedChat(val orderNumber: Int) : Engagement(
            eventData = GtmAction("cc_customerinitiatedchat"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )

        data class CustomerJoinChat(val orderNumber: Int) : Engagement(
            eventData = GtmAction("cc_customerjoinchat"),
            label = GtmLabel(orderNumber.toString()).toOption()
        )
    }
}
