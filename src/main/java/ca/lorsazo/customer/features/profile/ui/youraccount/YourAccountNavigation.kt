/*
 * Lists, as a closed sealed hierarchy, every destination the your-account screen can emit. Because
 * the set is closed, a `when` over it can be exhaustive without an else branch.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountParams
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsParams

sealed class YourAccountNavigation {
  /**
   * Carries a bare toolbar title string rather than a params object, unlike the other
   * data-carrying cases.
   */
  data class ForgotPassword(val toolbarTitle: String) : YourAccountNavigation()

  data class SavedAddresses(val params: SavedAddressesParams) : YourAccountNavigation()

  data class SavedCreditCards(val params: SavedCreditCardsParams) : YourAccountNavigation()

  data class TermsOfService(val params: WebContentParams) : YourAccountNavigation()

  data class FAQs(val params: WebContentParams) : YourAccountNavigation()

  data class EditAccount(val params: EditAccountParams) : YourAccountNavigation()

  /**
   * Cases without a payload are singleton objects, so every emission of one is the same instance
   * and matches by identity.
   */
  object Notification : YourAccountNavigation()

  object Back : YourAccountNavigation()

  object DeleteAccount : YourAccountNavigation()

  object Start : YourAccountNavigation()

  object ActiveOrderInProgress : YourAccountNavigation()

  object PartnersAndOffers : YourAccountNavigation()

  object PrivacyControl : YourAccountNavigation()

  object DarkMode : YourAccountNavigation()
}
