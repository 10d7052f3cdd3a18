package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option

// The nested Engagement and Experimental event types each pass a fixed GTM action name
// (and, for some, a flag choosing between two names) up to the shared event base.
sealed class GoogleTagManager(
    val category: EventData.GtmCategory,
    val action: EventData.GtmAction,
    val label: Option<String> = None,
    override val id: String
) : Event() {

    /**
     * Experimental events use the action string as the event id, so two Experimental events with
     * the same action name share an id. The label defaults to None.
     */
    sealed class Experimental(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<String> = None
    ) :
        GoogleTagManager(EventData.GtmCategory(categoryName), action, label, action.value) {

        /**
         * Every reCAPTCHA outcome goes under the "recaptcha" category, so only the action tells
         * success from failure.
         */
        sealed class RecaptchaEvents(action: EventData.GtmAction) :
            Experimental("recaptcha", action) {
            /**
             * Singleton: every failure reports the same instance and carries no data of its own.
             */
            object RecaptchaFailed : RecaptchaEvents(EventData.GtmAction("recaptcha_failed"))

            object RecaptchaSuccess : RecaptchaEvents(EventData.GtmAction("recaptcha_success"))
        }
    }

    /**
     * Engagement passes only its action up. Category, label and id come from whatever the base
     * does with a single action.
     */
    sealed class Engagement(action: EventData.GtmAction) : GoogleTagManager(action) {

        /**
         * Two action names from one type: true gives "restolist_cuisineTopPlacement", false gives
         * "restolist_defaultTopPlacement". As a data class, instances with the same flag are
         * equal.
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
         * The flag picks the action: true gives "step3_login_name" (the checkout flow), false
         * gives "need_account_name". The phone, password and email field events below follow the
         * same pattern.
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
}
