/*
 * Navigation targets for the saved cards screen, of which there is only one.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

sealed class SavedCreditCardsNavigation {
    object BackToYourAccount : SavedCreditCardsNavigation()
}
