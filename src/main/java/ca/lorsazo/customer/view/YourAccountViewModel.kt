/*
 * Defines the account screen's inputs and outputs as reactive fields: Consumer fields take user
 * events in, while Observable fields push texts, visibility flags, navigation targets and one-shot
 * signals out. It extends AnalyticsViewModel and leaves every stream to a subclass.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class YourAccountViewModel : AnalyticsViewModel() {

    /**
     * Each Consumer takes Unit, so an event carries only the fact that it happened, such as a
     * click or a back press.
     */
    abstract val backPressed: Consumer<Unit>

    abstract val nameText: Observable<String>
    abstract val emailText: Observable<String>
    abstract val phoneText: Observable<String>

    abstract val loggedInLayoutVisible: Observable<Boolean>
    abstract val notLoggedInLayoutVisible: Observable<Boolean>
    abstract val editAccountButtonClicked: Consumer<Unit>

    abstract val savedCardsButtonClicked: Consumer<Unit>
    abstract val savedAddressesButtonClicked: Consumer<Unit>
    abstract val inviteFriendButtonClicked: Consumer<Unit>
    abstract val giftCardsButtonClicked: Consumer<Unit>
    abstract val notificationsButtonClicked: Consumer<Unit>
    abstract val needHelpButtonClicked: Consumer<Unit>
    abstract val becomeCourierButtonClicked: Consumer<Unit>
    abstract val changePasswordButtonClicked: Consumer<Unit>

    abstract val savedCardsButtonText: Observable<String>
    abstract val inviteFriendsButtonText: Observable<String>
    abstract val changePasswordButtonText: Observable<String>
    abstract val browseBecomeCourier: Observable<String>

    abstract val logoutButtonClicked: Consumer<Unit>

    abstract val loginButtonClicked: Consumer<Unit>
    abstract val createAccountButtonClicked: Consumer<Unit>

    /**
     * All screen changes leave through this one stream as YourAccountNavigation values, rather
     * than through a separate stream for each button.
     */
    abstract val navigateTo: Observable<YourAccountNavigation>
    abstract val showSavedCardsButton: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>

    /**
     * Unit signals with no payload; each emission is one request to begin that provider's sign-in.
     */
    abstract val startSignInWithFacebook: Observable<Unit>
    abstract val startSignInWithGoogle: Observable<Unit>
    abstract val facebookLinkClicked: Consumer<Unit>
    abstract val googleLinkClicked: Consumer<Unit>

    abstract val creditText: Observable<String>
    abstract val facebookLinkText: Observable<String>
    abstract val googleLinkText: Observable<String>
    /**
     * Progress is kept per provider, so Facebook and Google linking can each show their own busy
     * state.
     */
    abstract val facebookLinkProgressVisible: Observable<Boolean>
    abstract val googleLinkProgressVisible: Observable<Boolean>
}
