/*
 * Backs the "your account" profile screen by turning view clicks into navigation events, social
 * link and unlink requests, logout and account deletion, and by deriving button labels and
 * visibility flags from the signed-in customer. Click events enter through Consumer properties
 * that are really PublishRelays, and results leave through Observables backed by BehaviorRelays or
 * PublishRelays and delivered on the injected scheduler. The constructor's init block wires every
 * chain once, all reading one shared customer stream, and adds each subscription to the inherited
 * disposables so they are released together. Remote config flags are sampled a single time at
 * construction.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import androidx.lifecycle.viewModelScope

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.account.delete.data.usecase.IAccountDeleteUseCase
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.extensions.FragmentErrorStateDialog
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.SocialProviders
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.partnersandoffers.api.data.IPartnersOffersRemoteConfigProvider
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.mapLeft
import ca.lorsazo.customer.remote.config.RemoteConfigService

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import kotlinx.coroutines.launch

/**
 * All output streams are observed on the scheduler passed in here, so the view receives labels,
 * flags and navigation on that scheduler rather than on the thread that produced them.
 */
class YourAccountViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val preferences: Preferences,
    val authentication: Authentication,
    internal val socialProviders: SocialProviders,
    remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
    cookieRemover: ICookieRemover,
    internal val accountDeleteUseCase: IAccountDeleteUseCase,
    partnersOffersRemoteConfig: IPartnersOffersRemoteConfigProvider,
) : YourAccountViewModel() {

    /**
     * Click relays are PublishRelays, so a click reaches only the chains already subscribed in
     * init and is never replayed to later subscribers.
     */
    private val editAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val notificationsButtonClickedRelay = PublishRelay.create<Unit>()
    private val partnersAndOffersButtonClickedRelay = PublishRelay.create<Unit>()
    private val changePasswordButtonClickedRelay = PublishRelay.create<Unit>()
    private val savedAddressesButtonClickedRelay = PublishRelay.create<Unit>()
    private val savedCardsButtonClickedRelay = PublishRelay.create<Unit>()
    private val logoutButtonClickedRelay = PublishRelay.create<Unit>()
    private val facebookLinkClickedRelay = PublishRelay.create<Unit>()
    private val googleLinkClickedRelay = PublishRelay.create<Unit>()
    private val appleLinkClickedRelay = PublishRelay.create<Unit>()
    private val darkModeClickedRelay = PublishRelay.create<Unit>()
    private val termsOfServiceClickedRelay = PublishRelay.create<Unit>()
    private val privacyControlClickedRelay = PublishRelay.create<Unit>()
    private val faqsClickedRelay = PublishRelay.create<Unit>()
    private val deleteAccountClickedRelay = PublishRelay.create<Unit>()
    /**
     * Internal visibility lets code outside this class in the same module accept into the relay,
     * alongside the chains built in init.
     */
    internal val showErrorDialogRelay = PublishRelay.create<FragmentErrorStateDialog>()
    /**
     * Label and visibility relays are BehaviorRelays with a starting value, so the view gets a
     * value on subscribe even before the first customer arrives and then the latest one on each
     * resubscribe.
     */
    private val changePasswordButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.vyah_change_password))
    private val savedCardsButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.fya_saved_credit_cards))
    private val facebookLinkTextRelay = BehaviorRelay.createDefault("")
    private val googleLinkTextRelay = BehaviorRelay.createDefault("")
    private val appleLinkTextRelay = BehaviorRelay.createDefault("")
    private val facebookLinkProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val googleLinkProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val appleLinkProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val showSavedCardsButtonRelay = BehaviorRelay.createDefault(false)
    private val facebookUnlinkVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Unlike the Facebook and Apple flags, this one starts as true and stays so until the customer
     * stream emits.
     */
    private val googleUnlinkVisibleRelay = BehaviorRelay.createDefault(true)
    private val appleUnlinkVisibleRelay = BehaviorRelay.createDefault(false)
    private val darkModeToggleVisibilityRelay = BehaviorRelay.createDefault(false)
    private val showPartnersOffersVisibilityRelay = BehaviorRelay.createDefault(false)
    private val deleteAccountProgressVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * Single sink for every navigation event; PublishRelay means an event sent while nothing
     * observes navigateTo is lost.
     */
    internal val navigateToRelay = PublishRelay.create<YourAccountNavigation>()
    private val startSignInWithFacebookRelay = PublishRelay.create<Unit>()
    private val startSignInWithGoogleRelay = PublishRelay.create<Unit>()
    private val startSignInWithAppleRelay = PublishRelay.create<Unit>()
    /**
     * Carries a pair of strings for the delete-account error dialog; internal so module code
     * outside this class can emit into it.
     */
    internal val showAccountDeleteErrorDialogRelay = PublishRelay.create<Pair<String, String>>()

    init {
        // One customer stream is built here and passed to every helper below, so all labels, flags
        // and click handlers read the same source.
        val customerObservable = authentication.customerLive.autoReplay()

        // withLatestFrom pairs each click with the most recent customer; a click that comes before
        // the customer stream has emitted anything is dropped and produces no navigation.
        editAccountButtonClickedRelay.withLatestFrom(customerObservable).map(YourAccountViewModelImplLambda1)
            .subscribe(navigateToRelay)
            .addTo(disposables)

        notificationsButtonClickedRelay.map { YourAccountNavigation.Notification }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        partnersAndOffersButtonClickedRelay.map { YourAccountNavigation.PartnersAndOffers }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // flatMap lets overlapping logout clicks run side by side; each item the inner stream
        // emits becomes one Start navigation, so an inner stream that emits nothing never
        // navigates.
        logoutButtonClickedRelay.flatMap(YourAccountViewModelImplLambda4(cookieRemover, this))
            .map { YourAccountNavigation.Start }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        savedAddressesButtonClickedRelay.withLatestFrom(customerObservable).map(YourAccountViewModelImplLambda6)
            .subscribe(navigateToRelay)
            .addTo(disposables)

        darkModeClickedRelay.map { YourAccountNavigation.DarkMode }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        termsOfServiceClickedRelay.map(YourAccountViewModelImplLambda8)
            .subscribe(navigateToRelay)
            .addTo(disposables)

        privacyControlClickedRelay.map { YourAccountNavigation.PrivacyControl }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        faqsClickedRelay.map(YourAccountViewModelImplLambda10)
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // The theme flag is read once here; a later change in remote config does not update the
        // toggle until a new view model is built.
        Observable.just(remoteConfigService.isThemeSelectionEnabled())
            .subscribe(darkModeToggleVisibilityRelay)
            .addTo(disposables)

        deleteAccountClickedRelay.map { YourAccountNavigation.DeleteAccount }
            .subscribe(navigateToRelay)
            .addTo(disposables)

        // A confirmed delete dialog shows the progress and starts the account deletion
        DialogDeleteAccount.result
            .filterMap(YourAccountViewModelImplLambda12) { updateDeleteAccountProgressVisibilityRelay(true) }
            .map { viewModelScope.launch { deleteAccount(cookieRemover) } }
            .subscribe()
            .addTo(disposables)

        // Same one-time read as the theme flag, for the partners and offers entry.
        Observable.just(partnersOffersRemoteConfig.isPartnersOffersToggleEnabled())
            .subscribe(showPartnersOffersVisibilityRelay)
            .addTo(disposables)

        // Analytics and the customer-driven helpers run after the navigation chains, inside init,
        // so every relay is subscribed before the view can first push a click.
        setUpAnalytics()
        socialSubscription(customerObservable)
        creditCardSubscription(customerObservable)
        updatePasswordSubscription(customerObservable)
    }

    override val editAccountButtonClicked: Consumer<Unit> = editAccountButtonClickedRelay
    override val notificationsButtonClicked: Consumer<Unit> = notificationsButtonClickedRelay
    override val partnersOffersButtonClicked: Consumer<Unit> = partnersAndOffersButtonClickedRelay
    override val changePasswordButtonClicked: Consumer<Unit> = changePasswordButtonClickedRelay
    override val savedAddressesButtonClicked: Consumer<Unit> = savedAddressesButtonClickedRelay
    override val savedCardsButtonClicked: Consumer<Unit> = savedCardsButtonClickedRelay
    override val logoutButtonClicked: Consumer<Unit> = logoutButtonClickedRelay
    override val facebookLinkClicked: Consumer<Unit> = facebookLinkClickedRelay
    override val googleLinkClicked: Consumer<Unit> = googleLinkClickedRelay
    override val appleLinkClicked: Consumer<Unit> = appleLinkClickedRelay
    override val darkModeClicked: Consumer<Unit> = darkModeClickedRelay
    /**
     * Back press skips any relay and pushes the Back event straight into the navigation sink.
     */
    override val backPressed: Consumer<Unit> = Consumer { navigateToRelay.accept(YourAccountNavigation.Back) }
    override val termsOfServiceClicked: Consumer<Unit> = termsOfServiceClickedRelay
    override val privacyControlClicked: Consumer<Unit> = privacyControlClickedRelay
    override val faqsClicked: Consumer<Unit> = faqsClickedRelay
    override val deleteAccountClicked: Consumer<Unit> = deleteAccountClickedRelay

    /**
     * observeOn(scheduler) is applied once per exposed stream, so each subscriber by the view gets
     * values delivered on that scheduler.
     */
    override val changePasswordButtonText: Observable<String> = changePasswordButtonTextRelay.observeOn(scheduler)
    override val savedCardsButtonText: Observable<String> = savedCardsButtonTextRelay.observeOn(scheduler)
    override val facebookLinkText: Observable<String> = facebookLinkTextRelay.observeOn(scheduler)
    override val googleLinkText: Observable<String> = googleLinkTextRelay.observeOn(scheduler)
    override val appleLinkText: Observable<String> = appleLinkTextRelay.observeOn(scheduler)
    override val facebookLinkProgressVisible: Observable<Boolean> = facebookLinkProgressVisibleRelay.observeOn(scheduler)
    override val googleLinkProgressVisible: Observable<Boolean> = googleLinkProgressVisibleRelay.observeOn(scheduler)
    override val appleLinkProgressVisible: Observable<Boolean> = appleLinkProgressVisibleRelay.observeOn(scheduler)
    override val facebookUnlinkVisible: Observable<Boolean> = facebookUnlinkVisibleRelay.observeOn(scheduler)
    override val googleUnlinkVisible: Observable<Boolean> = googleUnlinkVisibleRelay.observeOn(scheduler)
    override val appleUnlinkVisible: Observable<Boolean> = appleUnlinkVisibleRelay.observeOn(scheduler)
    override val darkModeToggleVisibility: Observable<Boolean> = darkModeToggleVisibilityRelay.observeOn(scheduler)
    override val showPartnersOffersVisibility: Observable<Boolean> = showPartnersOffersVisibilityRelay.observeOn(scheduler)
    override val showSavedCardsButton: Observable<Boolean> = showSavedCardsButtonRelay.observeOn(scheduler)
    override val navigateTo: Observable<YourAccountNavigation> = navigateToRelay.observeOn(scheduler)
    override val startSignInWithFacebook: Observable<Unit> = startSignInWithFacebookRelay.observeOn(scheduler)
    override val startSignInWithGoogle: Observable<Unit> = startSignInWithGoogleRelay.observeOn(scheduler)
    override val startSignInWithApple: Observable<Unit> = startSignInWithAppleRelay.observeOn(scheduler)
    override val deleteAccountProgressVisibility: Observable<Boolean> = deleteAccountProgressVisibilityRelay.observeOn(scheduler)
    override val showAccountDeleteErrorDialog: Observable<Pair<String, String>> = showAccountDeleteErrorDialogRelay.observeOn(scheduler)

    /**
     * Returned as the relay itself, with no observeOn, so subscribers receive items on whatever
     * thread accepts them into the relay.
     */
    override val showErrorDialog: Observable<FragmentErrorStateDialog>
        get() = showErrorDialogRelay

    /**
     * Feeds the saved-cards label, the saved-cards visibility flag and the saved-cards navigation
     * from the shared customer stream.
     */
    private fun creditCardSubscription(customerObservable: Observable<Customer>) {
        // The label is built through three mapping steps in order, the last one using resources,
        // and each customer emission replaces the label.
        customerObservable.map(YourAccountViewModelImplCreditCardSubscriptionLambda1)
            .map(YourAccountViewModelImplCreditCardSubscriptionLambda2)
            .map(YourAccountViewModelImplCreditCardSubscriptionLambda3(resources))
            .subscribe(savedCardsButtonTextRelay)
            .addTo(disposables)

        customerObservable.map(YourAccountViewModelImplCreditCardSubscriptionLambda4)
            .subscribe(showSavedCardsButtonRelay)
            .addTo(disposables)

        // As with the other click chains, the navigation target comes from the latest customer
        // paired with the click.
        savedCardsButtonClickedRelay.withLatestFrom(customerObservable).map(YourAccountViewModelImplCreditCardSubscriptionLambda5)
            .subscribe(navigateToRelay)
            .addTo(disposables)
    }

    /**
     * Attaches GoogleTagManager engagement events to the edit-account and logout click streams
     * through trigger; the other click streams get none here.
     */
    private fun setUpAnalytics() {
        editAccountButtonClickedRelay.trigger(GoogleTagManager.Engagement.EditAccountClicked)
        logoutButtonClickedRelay.trigger(GoogleTagManager.Engagement.LogoutClicked)
    }

    /**
     * Builds the connect or disconnect label, the click handler with its progress flag, and the
     * unlink visibility flag for each of Facebook, Google and Apple, in the same pattern for each
     * provider.
     */
    private fun socialSubscription(customerObservable: Observable<Customer>) {
        customerObservable.map { getTextForSocialId(it.facebookId.toOption()) }
            .subscribe(facebookLinkTextRelay)
            .addTo(disposables)

        // The progress flag is set true before the request starts, and switchMap drops any request
        // still running when a newer click arrives; map to false clears the flag only when the
        // inner stream emits an item.
        facebookLinkClickedRelay.withLatestFrom(customerObservable).map { (_, customer) ->
            customer.facebookId.toOption()
        }.doOnNext { facebookLinkProgressVisibleRelay.accept(true) }
            .switchMap { facebookId ->
                when (facebookId) {
                    is None -> socialProviders.signInWithFacebook()
                        .flatMapRight { account -> authentication.connectToFacebook(account.accessToken) }
                        .mapLeft(YourAccountViewModelImplFacebookErrorHandler(this))
                    is Some -> authentication.disconnectFromFacebook()
                }
            }.map { false }
            .subscribe(facebookLinkProgressVisibleRelay)
            .addTo(disposables)

        // Unlink stays visible when no Facebook id is set or the customer is not in the
        // one-social-id, social-created case. Example: only facebookId set and isSocialCreated
        // true gives !true || !true, so false and the option is hidden.
        customerObservable.map { !it.facebookId.toOption().isDefined() || !it.hasOneSocialIdAndNoPassword() }
            .subscribe(facebookUnlinkVisibleRelay)
            .addTo(disposables)

        // Google label follows the same rule as Facebook: no id shows the connect string, an id
        // shows the disconnect string.
        customerObservable.map { getTextForSocialId(it.googleId.toOption()) }
            .subscribe(googleLinkTextRelay)
            .addTo(disposables)

        // With no Google id the chain only runs the provider sign-in, with no connect call and no
        // error mapping here; with an id it disconnects through authentication.
        googleLinkClickedRelay.withLatestFrom(customerObservable).map { (_, customer) ->
            customer.googleId.toOption()
        }.doOnNext { googleLinkProgressVisibleRelay.accept(true) }
            .switchMap { googleId ->
                when (googleId) {
                    is None -> socialProviders.signInWithGoogle()
                    is Some -> authentication.disconnectFromGoogle()
                }
            }
            .map { false }
            .subscribe(googleLinkProgressVisibleRelay)
            .addTo(disposables)

        // Example: googleId and appleId both set gives a size of 2 in hasOneSocialIdAndNoPassword,
        // so the flag is true and unlink stays shown.
        customerObservable.map { !it.googleId.toOption().isDefined() || !it.hasOneSocialIdAndNoPassword() }
            .subscribe(googleUnlinkVisibleRelay)
            .addTo(disposables)

        customerObservable.map { getTextForSocialId(it.appleId.toOption()) }
            .subscribe(appleLinkTextRelay)
            .addTo(disposables)

        // Apple follows the Google pattern: sign-in through socialProviders when no id exists,
        // disconnect through authentication when one does.
        appleLinkClickedRelay.withLatestFrom(customerObservable).map { (_, customer) ->
            customer.appleId.toOption()
        }.doOnNext { appleLinkProgressVisibleRelay.accept(true) }
            .switchMap { appleId ->
                when (appleId) {
                    is None -> socialProviders.signInWithApple()
                    is Some -> authentication.disconnectFromApple()
                }
            }
            .map { false }
            .subscribe(appleLinkProgressVisibleRelay)
            .addTo(disposables)

        customerObservable.map { !it.appleId.toOption().isDefined() || !it.hasOneSocialIdAndNoPassword() }
            .subscribe(appleUnlinkVisibleRelay)
            .addTo(disposables)
    }

    /**
     * Chooses the label by presence alone, so any defined id, even an empty one, shows the
     * disconnect text.
     */
    private fun getTextForSocialId(id: Option<String>): String {
        val stringId = when (id) {
            is None -> R.string.fya_connect
            is Some -> R.string.fya_disconnect
        }

        return resources.getString(stringId)
    }

    /**
     * Lets callers in the module show or hide the delete-account progress; the dialog result chain
     * in init sets it to true before deletion starts.
     */
    internal fun updateDeleteAccountProgressVisibilityRelay(relayValue: Boolean) = deleteAccountProgressVisibilityRelay.accept(relayValue)

    private fun updatePasswordSubscription(customerObservable: Observable<Customer>) {
        // The label passes through two mapping steps, first deriving from the customer and then
        // resolving through resources.
        customerObservable.map(YourAccountViewModelImplPasswordLabel)
            .map(UpdatePasswordSubscriptionResourceGetter(resources))
            .subscribe(changePasswordButtonTextRelay)
            .addTo(disposables)

        // The toolbar title depends on how the account was created: a social-created customer gets
        // the safps title and any other customer the afps title, both passed to the ForgotPassword
        // screen.
        changePasswordButtonClickedRelay.withLatestFrom(customerObservable).map { (_, customer) ->
            val title = if (customer.isSocialCreated) {
                resources.getString(R.string.safps_toolbar_title)
            } else {
                resources.getString(R.string.afps_toolbar_title)
            }
            YourAccountNavigation.ForgotPassword(title)
        }.subscribe(navigateToRelay)
            .addTo(disposables)
    }

    // True when exactly one social id is set and the account was created through a social sign-in
    private fun Customer.hasOneSocialIdAndNoPassword(): Boolean {
        // Ids are counted by whether toOption is defined, so a set id counts even when empty; a
        // customer with no social ids or with two or more gives false whatever isSocialCreated is.
        return listOf(googleId, facebookId, appleId).filter { it.toOption().isDefined() }
            .size == 1
                && this.isSocialCreated
    }
}
