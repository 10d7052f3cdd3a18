package ca.lorsazo.customer.view

/**
 * Destinations emitted by SignUpWithEmailViewModel.navigateTo.
 */
sealed class SignUpWithEmailNavigation {
    object Return: SignUpWithEmailNavigation()
    object Restaurants: SignUpWithEmailNavigation()
    object AddressEntry: SignUpWithEmailNavigation()
}
