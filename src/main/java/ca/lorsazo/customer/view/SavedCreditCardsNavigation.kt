/*
 * Navigation targets for the saved-credit-cards screen; going back to the account is the only one.
 */
package ca.lorsazo.customer.view

sealed class SavedCreditCardsNavigation {
    object BackToYourAccount : SavedCreditCardsNavigation()
}
