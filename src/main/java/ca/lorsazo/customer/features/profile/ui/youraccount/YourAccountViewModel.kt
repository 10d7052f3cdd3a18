/*
 * Sets out the contract between the your-account screen and its view model as RxJava streams. The
 * view pushes user actions into Consumer<Unit> inputs and subscribes to Observable outputs for
 * labels, visibility flags, dialogs and navigation. The class is abstract and holds no logic, so a
 * subclass must supply every stream. The ScreenViewModel constructor ties it to
 * Screen.YOUR_ACCOUNT.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.extras.extensions.FragmentErrorStateDialog
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class YourAccountViewModel : ScreenViewModel(Screen.YOUR_ACCOUNT) {

  /**
   * Single output through which every destination reaches the view, as one YourAccountNavigation
   * case per emission.
   */
  abstract val navigateTo: Observable<YourAccountNavigation>
  abstract val editAccountButtonClicked: Consumer<Unit>
  abstract val changePasswordButtonClicked: Consumer<Unit>
  abstract val changePasswordButtonText: Observable<String>
  abstract val savedAddressesButtonClicked: Consumer<Unit>
  abstract val savedCardsButtonClicked: Consumer<Unit>
  abstract val savedCardsButtonText: Observable<String>
  abstract val showSavedCardsButton: Observable<Boolean>
  abstract val notificationsButtonClicked: Consumer<Unit>
  abstract val partnersOffersButtonClicked: Consumer<Unit>
  abstract val showPartnersOffersVisibility: Observable<Boolean>
  abstract val termsOfServiceClicked: Consumer<Unit>
  abstract val faqsClicked: Consumer<Unit>
  abstract val logoutButtonClicked: Consumer<Unit>
  abstract val backPressed: Consumer<Unit>
  abstract val deleteAccountClicked: Consumer<Unit>
  abstract val deleteAccountProgressVisibility: Observable<Boolean>
  abstract val showErrorDialog: Observable<FragmentErrorStateDialog>
  /**
   * A pair of two strings whose roles are fixed only by the implementing subclass.
   */
  abstract val showAccountDeleteErrorDialog: Observable<Pair<String, String>>

  /**
   * Each social provider has the same four members: a click input, link label text, unlink
   * visibility and progress visibility. Adding a provider means declaring all four.
   */
  abstract val googleLinkClicked: Consumer<Unit>
  abstract val facebookLinkClicked: Consumer<Unit>
  abstract val appleLinkClicked: Consumer<Unit>
  abstract val googleLinkText: Observable<String>
  abstract val googleUnlinkVisible: Observable<Boolean>
  abstract val googleLinkProgressVisible: Observable<Boolean>
  abstract val facebookLinkText: Observable<String>
  abstract val facebookUnlinkVisible: Observable<Boolean>
  abstract val facebookLinkProgressVisible: Observable<Boolean>
  abstract val appleLinkText: Observable<String>
  abstract val appleLinkProgressVisible: Observable<Boolean>
  abstract val appleUnlinkVisible: Observable<Boolean>

  /**
   * These outputs carry no data, only a signal to begin that provider's sign-in. They are separate
   * from the click inputs, so any logic between a click and the start of sign-in lies in the
   * subclass.
   */
  abstract val startSignInWithGoogle: Observable<Unit>
  abstract val startSignInWithFacebook: Observable<Unit>
  abstract val startSignInWithApple: Observable<Unit>

  /**
   * The dark-mode click input is paired with its own toggle visibility output below.
   */
  abstract val privacyControlClicked: Consumer<Unit>
  abstract val darkModeClicked: Consumer<Unit>
  abstract val darkModeToggleVisibility: Observable<Boolean>

}
