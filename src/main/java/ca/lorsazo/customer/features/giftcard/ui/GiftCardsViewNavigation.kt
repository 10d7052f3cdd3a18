package ca.lorsazo.customer.features.giftcard.ui

/**
 * View navigation for the gift card page
 */
sealed class GiftCardsViewNavigation {
    /**
     * The class is sealed, so a `when` over navigation must cover every object.
     */
    object GoBack : GiftCardsViewNavigation()
}
