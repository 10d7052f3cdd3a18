/*
 * Backs the account screen by turning the customer record, login state and button clicks into
 * text, visibility flags and one-off events for a view. Input clicks arrive through relays exposed
 * as consumers, and the init block wires each one, usually combined with the latest customer, into
 * a navigation target or an action. State is held in behavior relays so a late view still sees the
 * current value, while one-off events use publish relays. All outputs are re-emitted on the
 * injected scheduler. Social link buttons connect or disconnect by whether the customer already
 * has that provider's id.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Segment
import ca.lorsazo.customer.services.SocialProviders
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Every subscription is made in init, so the wiring is live from construction and stays live until
 * the inherited disposables are cleared.
 */
class YourAccountViewModelImpl(
        val resources: Resources,
        val formatter: Formatter,
        val preferences: Preferences,
        val authentication: Authentication,
        val socialProviders: SocialProviders,
        val scheduler: Scheduler,
        val finishOnBack: Boolean
    ): YourAccountViewModel() {

    /**
     * Click inputs are publish relays: they hold no value, so a click reaches only subscribers
     * attached at that moment.
     */
    private val editAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val notificationsButtonClickedRelay = PublishRelay.create<Unit>()
    private val changePasswordButtonClickedRelay = PublishRelay.create<Unit>()
    private val savedAddressesButtonClickedRelay = PublishRelay.create<Unit>()
    private val savedCardsButtonClickedRelay = PublishRelay.create<Unit>()
    private val giftCardsButtonClickedRelay = PublishRelay.create<Unit>()
    private val needHelpButtonClickedRelay = PublishRelay.create<Unit>()
    private val loginButtonClickedRelay = PublishRelay.create<Unit>()
    private val logoutButtonClickedRelay = PublishRelay.create<Unit>()
    private val createAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val inviteFriendButtonClickedRelay = PublishRelay.create<Unit>()
    private val becomeCourierButtonClickedRelay = PublishRelay.create<Unit>()
    private val facebookLinkClickedRelay = PublishRelay.create<Unit>()
    private val googleLinkClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()

    /**
     * Both layout flags start false, so neither layout shows until the login state first emits.
     */
    private val loggedInLayoutVisibleRelay = BehaviorRelay.createDefault(false)
    private val notLoggedInLayoutVisibleRelay = BehaviorRelay.createDefault(false)
    private val nameTextRelay = BehaviorRelay.createDefault("")
    private val phoneTextRelay = BehaviorRelay.createDefault("")
    private val emailTextRelay = BehaviorRelay.createDefault("")
    private val creditTextRelay = BehaviorRelay.createDefault("")
    /**
     * These two defaults give buttons a label before any customer arrives; the customer stream
     * then replaces them.
     */
    private val changePasswordButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.vyah_change_password))
    private val savedCardsButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.fya_saved_credit_cards))
    private val inviteFriendsButtonTextRelay = BehaviorRelay.createDefault("")
    private val facebookLinkTextRelay = BehaviorRelay.createDefault("")
    private val googleLinkTextRelay = BehaviorRelay.createDefault("")
    private val facebookLinkProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val googleLinkProgressVisibleRelay = BehaviorRelay.createDefault(false)

    private val showSavedCardsButtonRelay = BehaviorRelay.createDefault(false)

    /**
     * One-off events use publish relays so a view that subscribes later does not replay an old
     * navigation or dialog.
     */
    private val navigateToRelay = PublishRelay.create<YourAccountNavigation>()
    private val browseBecomeCourierRelay = PublishRelay.create<String>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val startSignInWithGoogleRelay = PublishRelay.create<Unit>()
    private val startSignInWithFacebookRelay = PublishRelay.create<Unit>()

    override val loggedInLayoutVisible: Observable<Boolean>
    override val notLoggedInLayoutVisible: Observable<Boolean>
    override val nameText: Observable<String>
    override val phoneText: Observable<String>
    override val emailText: Observable<String>
    override val creditText: Observable<String>
    override val changePasswordButtonText: Observable<String>
    override val savedCardsButtonText: Observable<String>
    override val inviteFriendsButtonText: Observable<String>
    override val facebookLinkText: Observable<String>
    override val googleLinkText: Observable<String>
    override val facebookLinkProgressVisible: Observable<Boolean>
    override val googleLinkProgressVisible: Observable<Boolean>

    /**
     * The view sees only the Consumer side and can push clicks but cannot observe these relays.
     */
    override val editAccountButtonClicked = editAccountButtonClickedRelay as Consumer<Unit>
    override val notificationsButtonClicked = notificationsButtonClickedRelay as Consumer<Unit>
    override val changePasswordButtonClicked = changePasswordButtonClickedRelay as Consumer<Unit>
    override val savedAddressesButtonClicked = savedAddressesButtonClickedRelay as Consumer<Unit>
    override val savedCardsButtonClicked = savedCardsButtonClickedRelay as Consumer<Unit>
    override val giftCardsButtonClicked = giftCardsButtonClickedRelay as Consumer<Unit>
    override val needHelpButtonClicked = needHelpButtonClickedRelay as Consumer<Unit>
    override val logoutButtonClicked = logoutButtonClickedRelay as Consumer<Unit>
    override val loginButtonClicked = loginButtonClickedRelay as Consumer<Unit>
    override val createAccountButtonClicked = createAccountButtonClickedRelay as Consumer<Unit>
    override val inviteFriendButtonClicked = inviteFriendButtonClickedRelay as Consumer<Unit>
    override val becomeCourierButtonClicked = becomeCourierButtonClickedRelay as Consumer<Unit>
    override val facebookLinkClicked = facebookLinkClickedRelay as Consumer<Unit>
    override val googleLinkClicked = googleLinkClickedRelay as Consumer<Unit>
    override val backPressed = backPressedRelay as Consumer<Unit>

    override val showSavedCardsButton: Observable<Boolean>

    override val browseBecomeCourier: Observable<String>
    override val showConnectionErrorDialog: Observable<Unit>
    override val navigateTo: Observable<YourAccountNavigation>
    override val startSignInWithGoogle: Observable<Unit>
    override val startSignInWithFacebook: Observable<Unit>

    init {

        // replay().autoConnect() shares one upstream subscription among the many chains below and
        // replays past items to each new subscriber, so a chain attached later still gets the
        // current customer.
        val customer = authentication.customerLive.replay().autoConnect()
        // Logged in means the stored login id is defined; None maps to false, which also shows the
        // not-logged-in layout.
        val isLoggedIn = preferences.loginId.map { it.isDefined() }.replay().autoConnect()
        val customerConfig = authentication.customerConfigLive.replay().autoConnect()

        disposables += isLoggedIn.subscribe(loggedInLayoutVisibleRelay)
        disposables += isLoggedIn.map { !it }.subscribe(notLoggedInLayoutVisibleRelay)
        // The referral bonus is formatted from cents and substituted for the literal "%1$s"
        // placeholder in the label string.
        disposables += customerConfig.map {
            resources
                    .getString(R.string.fya_invite_friends_label)
                    .replace("%1\$s", formatter.formatCentsToSmartDollars(it.referrerBonus.toLong()))
        }.subscribe(inviteFriendsButtonTextRelay)
        disposables += customer.map { it.name }.subscribe(nameTextRelay)
        disposables += customer.map { it.phone }.subscribe(phoneTextRelay)
        disposables += customer.map { it.email }.subscribe(emailTextRelay)
        // Credit is passed to the formatter as cents.
        disposables += customer.map { formatter.formatCentsToDollars(it.credit) }.subscribe(creditTextRelay)
        // Social-created customers see the set-password label, others the change-password label.
        disposables += customer.map { if (!it.isSocialCreated) R.string.vyah_change_password else R.string.vyah_set_password }
                .map(resources::getString)
                .subscribe(changePasswordButtonTextRelay)
        // A count of 0 picks the add-card label; 1 or more picks the saved-cards label.
        disposables += customer.map { it.creditCards.size }
                .map { if (it == 0) R.string.fya_add_credit_card else R.string.fya_saved_credit_cards }
                .map(resources::getString)
                .subscribe(savedCardsButtonTextRelay)
        // With an empty card list this emits false, so the saved-cards button is hidden while its
        // label reads add-card.
        disposables += customer.map { it.creditCards.isNotEmpty() }.subscribe(showSavedCardsButtonRelay)
        // A None id yields the connect label and a Some id the disconnect label, matching what a
        // click on that link does below.
        disposables += customer.map { getTextForSocialId(it.googleId) }.subscribe(googleLinkTextRelay)
        disposables += customer.map { getTextForSocialId(it.facebookId) }.subscribe(facebookLinkTextRelay)
        // withLatestFrom drops clicks made before the customer stream has emitted, and otherwise
        // snapshots the customer at click time into the edit parameters.
        disposables += editAccountButtonClickedRelay.withLatestFrom(customer)
                .map { (_, customer) -> YourAccountNavigation.EditAccount(EditAccountParams(customer.name, customer.phone, customer.email)) }
                .subscribe(navigateToRelay)
        disposables += notificationsButtonClickedRelay.map { YourAccountNavigation.Notification }
                .subscribe(navigateToRelay)
        // customers without a password are sent to reset it instead of changing it
        val (changePasswordReset, changePassword) = changePasswordButtonClickedRelay
                .withLatestFrom(customer)
                .partition { (_, customer) -> customer.isSocialCreated }
        // The destructured pair is taken in the order partition returns it; the first stream leads
        // to ForgotPassword and the second to ChangePassword.
        disposables += changePasswordReset.map { YourAccountNavigation.ForgotPassword }
                .subscribe(navigateToRelay)
        disposables += changePassword.map { YourAccountNavigation.ChangePassword }.subscribe(navigateToRelay)
        // The login id value is discarded; pairing with it only means clicks pass once that stream
        // has emitted.
        disposables += needHelpButtonClickedRelay.withLatestFrom(preferences.loginId)
                .map { YourAccountNavigation.Help }
                .subscribe(navigateToRelay)
        disposables += inviteFriendButtonClickedRelay.map { YourAccountNavigation.InviteFriends }
                .subscribe(navigateToRelay)
        // Each click resolves the localized become-courier URL at that moment and hands it to the
        // view to open.
        disposables += becomeCourierButtonClickedRelay
                .map{ resources.getLocalizedUrl(Segment.BecomeACourier) }
                .subscribe(browseBecomeCourierRelay)
        // Start navigation is sent for each item the logout stream emits.
        disposables += logoutButtonClickedRelay
                .flatMap { authentication.logout().toObservable() }
                .map { YourAccountNavigation.Start }
                .subscribe(navigateToRelay)
        // The card list is the one on the latest customer at click time, not a fresh fetch.
        disposables += savedCardsButtonClickedRelay.withLatestFrom(customer)
                .map { (_, customer) -> YourAccountNavigation.SavedCreditCards(SavedCreditCardsParams(customer.id, customer.creditCards)) }
                .subscribe(navigateToRelay)
        disposables += savedAddressesButtonClickedRelay.withLatestFrom(customer)
                .map { (_, customer) -> YourAccountNavigation.SavedAddresses(SavedAddressesParams(customer.id, customer.addresses)) }
                .subscribe(navigateToRelay)
        // The progress indicator is shown before the switchMap and hidden after it, so every
        // branch must emit exactly one item to turn it off.
        disposables += facebookLinkClickedRelay.withLatestFrom(customer)
                .map { (_, customer) -> customer.facebookId }
                .doOnNext { facebookLinkProgressVisibleRelay.accept(true) }
                .switchMap { facebookId ->
                    when (facebookId) {
                        is None -> {
                            // No Facebook id: the view is asked to start sign-in and Unit is
                            // emitted at once, so progress hides right away instead of waiting for
                            // sign-in.
                            startSignInWithFacebookRelay.accept(Unit)
                            // With an id, disconnect runs; fold's first function shows the error
                            // dialog, and any stream error is also shown and replaced by Unit so
                            // this click chain survives. switchMap drops an in-flight disconnect
                            // if the link is clicked again.
                            Observable.just(Unit)
                        }
                        is Some -> authentication.disconnectFromFacebook()
                                .map { result -> result.fold({ showConnectionErrorDialogRelay.accept(Unit) }, { Unit }) }
                                .doOnError { showConnectionErrorDialogRelay.accept(Unit) }
                                .onErrorReturnItem(Unit)
                    }
                }
                .doOnNext { facebookLinkProgressVisibleRelay.accept(false) }
                .subscribe()
        // Same flow as the Facebook link: None starts Google sign-in and hides progress at once,
        // Some disconnects and shows the error dialog on a failed result or error.
        disposables += googleLinkClickedRelay.withLatestFrom(customer)
                .map { (_, customer) -> customer.googleId }
                .doOnNext { googleLinkProgressVisibleRelay.accept( true) }
                .switchMap { googleId ->
                    when (googleId) {
                        is None -> {
                            // Emitting Unit here is what lets the trailing doOnNext hide the
                            // progress indicator.
                            startSignInWithGoogleRelay.accept(Unit)
                            Observable.just(Unit)
                        }
                        is Some -> authentication.disconnectFromGoogle()
                                .map { result -> result.fold({ showConnectionErrorDialogRelay.accept(Unit) }, { Unit }) }
                                .doOnError { showConnectionErrorDialogRelay.accept(Unit) }
                                .onErrorReturnItem(Unit)
                    }
                }
                .doOnNext { googleLinkProgressVisibleRelay.accept(false) }
                .subscribe()
        // These clicks carry no data and map straight to a fixed navigation target.
        disposables += giftCardsButtonClickedRelay.map { YourAccountNavigation.GiftCards }
                .subscribe(navigateToRelay)
        disposables += loginButtonClickedRelay.map { YourAccountNavigation.Login }.subscribe(navigateToRelay)
        disposables += createAccountButtonClickedRelay.map { YourAccountNavigation.CreateAccount }.subscribe(navigateToRelay)
        disposables += backPressedRelay.map { YourAccountNavigation.Back }.subscribe(navigateToRelay)

        // Six of the fifteen click relays are passed to trigger, each with its own tag-manager
        // engagement event; the others are not.
        setUpAnalytics()

        // The outputs are assigned last, after all wiring; each observeOn moves delivery to the
        // injected scheduler, while the upstream work runs on whichever thread emitted.
        loggedInLayoutVisible = loggedInLayoutVisibleRelay.observeOn(scheduler)
        notLoggedInLayoutVisible = notLoggedInLayoutVisibleRelay.observeOn(scheduler)
        nameText = nameTextRelay.observeOn(scheduler)
        phoneText = phoneTextRelay.observeOn(scheduler)
        emailText = emailTextRelay.observeOn(scheduler)
        creditText = creditTextRelay.observeOn(scheduler)
        changePasswordButtonText = changePasswordButtonTextRelay.observeOn(scheduler)
        savedCardsButtonText = savedCardsButtonTextRelay.observeOn(scheduler)
        inviteFriendsButtonText = inviteFriendsButtonTextRelay.observeOn(scheduler)
        facebookLinkText = facebookLinkTextRelay.observeOn(scheduler)
        googleLinkText = googleLinkTextRelay.observeOn(scheduler)
        facebookLinkProgressVisible = facebookLinkProgressVisibleRelay.observeOn(scheduler)
        googleLinkProgressVisible = googleLinkProgressVisibleRelay.observeOn(scheduler)
        showSavedCardsButton = showSavedCardsButtonRelay.observeOn(scheduler)
        showConnectionErrorDialog = showConnectionErrorDialogRelay.observeOn(scheduler)
        browseBecomeCourier = browseBecomeCourierRelay.observeOn(scheduler)
        navigateTo = navigateToRelay.observeOn(scheduler)
        startSignInWithGoogle = startSignInWithGoogleRelay.observeOn(scheduler)
        startSignInWithFacebook = startSignInWithFacebookRelay.observeOn(scheduler)

    }

    /**
     * Called once from init, after the navigation wiring on the same relays is in place.
     */
    private fun setUpAnalytics() {
        trigger(editAccountButtonClickedRelay, GoogleTagManager.Engagement.EditAccountClicked)
        trigger(giftCardsButtonClickedRelay, GoogleTagManager.Engagement.GiftCardsClicked)
        trigger(becomeCourierButtonClickedRelay, GoogleTagManager.Engagement.BecomeACourierClicked)
        trigger(logoutButtonClickedRelay, GoogleTagManager.Engagement.LogoutClicked)
        trigger(needHelpButtonClickedRelay, GoogleTagManager.Engagement.HelpAndFeedbackClicked)
        trigger(inviteFriendButtonClickedRelay, GoogleTagManager.Engagement.InviteFriendsClicked)
    }

    /**
     * A Some id of any value, including an empty string, counts as connected.
     */
    private fun getTextForSocialId(id: Option<String>) = when (id) {
        is None -> resources.getString(R.string.fya_connect)
        is Some -> resources.getString(R.string.fya_disconnect)
    }

}
