package ca.lorsazo.customer.view

/**
 * Destinations for the gift-card navigateTo stream; GoBack is its only case.
 */
sealed class GiftCardsViewNavigation {
    object GoBack : GiftCardsViewNavigation()
}
