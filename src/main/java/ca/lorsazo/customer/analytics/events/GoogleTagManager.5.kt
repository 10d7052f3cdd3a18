package ca.lorsazo.customer.analytics.events

import arrow.core.Option
import arrow.core.toOption

/**
 * Sealed, so every event this type can carry is declared in this file.
 */
sealed class GoogleTagManager(private val action: EventData.GtmAction) : Event() {

    /**
     * Each photo variant supplies two action strings: one for adding the item and one for viewing
     * the menu.
     */
    enum class ItemPhoto(val itemAdded: String, val itemViewed: String) {
        NONE(itemAdded = "add_menuItem", itemViewed = "view_menu"),
        PRIMARY(itemAdded = "add_menuPhoto", itemViewed = "view_menuPhoto"),
        SECONDARY(itemAdded = "add_menuPhotoSecondary", itemViewed = "view_menuPhotoSecondary")
    }

    /**
     * The label defaults to null rather than None, so "no label given" and "an empty Option" stay
     * distinct values.
     */
    sealed class Engagement constructor(action: EventData.GtmAction, label: Option<EventData.GtmLabel>? = null, data: EventData.GtmData? = null): GoogleTagManager(action) {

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
         * The action string comes from the photo variant, e.g. PRIMARY gives "add_menuPhoto".
         */
        data class ItemAdded(val photo: ItemPhoto): Engagement(action = EventData.GtmAction(photo.itemAdded))

        /**
         * The three favourites-carousel events share one action and differ only by label.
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
         * The label is built from the name, e.g. "Pizza" gives "Pizza_click". The position is
         * passed through unchanged as the "content_position" value.
         */
        data class FavouritesCarouselRestaurantClicked(val restaurantName: String, val restaurantPosition: String): Engagement(
            action = EventData.GtmAction("favourites_Carousel"),
            label = EventData.GtmLabel("${restaurantName}_click").toOption(),
            data = EventData.GtmData(mapOf("content_position" to restaurantPosition), "carousel")
        )

        /**
         * The label is the decimal text of the order number, e.g. 1234 gives "1234".
         */
        data class CustomerPushNotificationCliked(val orderNumber: Int): Engagement(
            action = EventData.GtmAction("newmessagepushnotification_click"),
            label = EventData.GtmLabel(orderNumber.toString()).toOption()
        )

        data class DiscoveryCarouselViewAllButtonClicked(val carouselTitle: String):
            Engagement(EventData.GtmAction("restolistCarousel_viewAll"), EventData.GtmLabel(carouselTitle).toOption())

        object ItemAddedFromSearchWithPhoto: Engagement(action = EventData.GtmAction("add_itemSearchPhoto"))
        object ItemAddedFromSearchWithoutPhoto: Engagement(action = EventData.GtmAction("add_itemSearchMenuItem"))
        object ItemSearchClicked: Engagement(action = EventData.GtmAction("searchbar_itemSearch"))

        data class FeedbackDeliveryImageTileClick(val orderNumber: String):
            Engagement(EventData.GtmAction("deliveryimage_click_feedback"), EventData.GtmLabel(orderNumber).toOption())

        data class GiftcardBuy(val origin: String):
            Engagement(EventData.GtmAction("giftcard-buy-click"), EventData.GtmLabel(origin).toOption())

        data class GiftcardViewOpened(val origin: String):
            Engagement(EventData.GtmAction("giftcard-viewed"), EventData.GtmLabel(origin).toOption())

        data class GiftcardRedeemed(val origin: String):
            Engagement(EventData.GtmAction("giftcard-redeemed"), EventData.GtmLabel(origin).toOption())
    }
}
