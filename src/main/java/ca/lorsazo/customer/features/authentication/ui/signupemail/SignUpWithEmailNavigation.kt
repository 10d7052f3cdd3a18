/*
 * Defines a closed set of three stateless destinations, so a when over them needs no else branch.
 */
package ca.lorsazo.customer.features.authentication.ui.signupemail

/**
 * Destinations emitted by SignUpWithEmailViewModel.navigateTo.
 */
sealed class SignUpWithEmailNavigation {
    object Return: SignUpWithEmailNavigation()
    object Restaurants: SignUpWithEmailNavigation()
    object AddressEntry: SignUpWithEmailNavigation()
}
