/*
 * Lists every place the account screen can send the user as a sealed class, so a when over it can
 * be checked as exhaustive; EditAccount, SavedCreditCards and SavedAddresses carry parameter
 * objects, and the rest are singletons.
 */
package ca.lorsazo.customer.view

sealed class YourAccountNavigation {

    object Start : YourAccountNavigation()

    object ForgotPassword : YourAccountNavigation()

    object ChangePassword : YourAccountNavigation()

    object Help : YourAccountNavigation()

    object Chat : YourAccountNavigation()

    data class EditAccount(val params: EditAccountParams) : YourAccountNavigation()

    object InviteFriends : YourAccountNavigation()

    object GiftCards : YourAccountNavigation()

    object Notification : YourAccountNavigation()

    data class SavedCreditCards(val params: SavedCreditCardsParams) : YourAccountNavigation()

    data class SavedAddresses(val params: SavedAddressesParams) : YourAccountNavigation()

    object Login : YourAccountNavigation()

    object CreateAccount : YourAccountNavigation()

    object Back : YourAccountNavigation()
}
