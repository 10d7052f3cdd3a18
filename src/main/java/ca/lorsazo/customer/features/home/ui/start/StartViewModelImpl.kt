/*
 * Drives the start screen by turning stored referral data, pending deep-link actions, login and
 * address state, and view events into subtitle text, a sign-up button label, button visibility and
 * navigation events. Inputs arrive through relays exposed as Consumers, and outputs are relays
 * exposed as Observables delivered on the injected scheduler. All wiring happens in init, and
 * every subscription except the buttonsVisibleRelay listener's is added to disposables. Button
 * visibility and the ready flag feed the cookie-consent check and the one-time deep-link login
 * check. The sign-up button's label and click action both depend on logoutObservable.
 */
package ca.lorsazo.customer.features.home.ui.start

import android.os.Bundle
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.location.UserLocationService
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import arrow.instances.option.applicative.tupled

internal class StartViewModelImpl(
    private val resources: Resources,
    preferences: Preferences,
    authPreferences: IAuthenticationPreferences,
    addressPreferences: IAddressPreferences,
    formatter: ICurrencyFormatter,
    queuedActions: QueuedActions,
    userLocationService: UserLocationService,
    scheduler: Scheduler,
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase,
    cookieRemover: ICookieRemover
) : StartViewModel() {
    /**
     * Because this BehaviorRelay starts at false, the listener added in init receives false
     * immediately at construction, before any view event.
     */
    private val buttonsVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Only an emission here that comes after extras have arrived can trigger the deep-link check,
     * because withLatestFrom drops emissions until its other source has a value.
     */
    private val readyToNavigateRelay = BehaviorRelay.createDefault(false)

    /**
     * The default subtitle, replaced by referral text or a deep-link message once either stream
     * emits.
     */
    private val subtitleTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.skip_moto))
    private val signUpButtonTextRelay = BehaviorRelay.createDefault<List<TextPart>>(
        listOf(
            TextPart.TextResource(R.string.st_already_have_an_account_login_1),
            TextPart.TextResource(R.string.st_already_have_an_account_login_2)
        )
    )

    /**
     * PublishRelays keep no value, so an event that arrives before a subscriber exists is lost;
     * all subscribers are attached in init.
     */
    private val viewIsReadyRelay = PublishRelay.create<Unit>()
    private val getStartedButtonClickedRelay = PublishRelay.create<Unit>()
    private val signUpButtonClickedRelay = PublishRelay.create<Unit>()
    private val onBackPressedRelay = PublishRelay.create<Unit>()
    /**
     * A BehaviorRelay so the latest Bundle is still available to withLatestFrom when
     * readyToNavigateRelay emits later.
     */
    private val onExtrasAvailableRelay = BehaviorRelay.create<Bundle>()
    private val navigationRelay = PublishRelay.create<StartNavigation>()

    override val viewIsReady: Consumer<Unit> = viewIsReadyRelay
    override val getStartedButtonClicked: Consumer<Unit> = getStartedButtonClickedRelay
    override val signUpButtonClicked: Consumer<Unit> = signUpButtonClickedRelay
    override val onBackPressed: Consumer<Unit> = onBackPressedRelay
    override val extrasAvailable: Consumer<Bundle> = onExtrasAvailableRelay
    /**
     * Each output is observed on the injected scheduler, so the view gets its values on that
     * scheduler.
     */
    override val subtitleText: Observable<String> = subtitleTextRelay.observeOn(scheduler)
    override val buttonsVisible: Observable<Boolean> = buttonsVisibleRelay.observeOn(scheduler)
    override val signUpButtonText: Observable<List<TextPart>> = signUpButtonTextRelay.observeOn(scheduler)
    override val navigateTo: Observable<StartNavigation> = navigationRelay.observeOn(scheduler)

    init {
        // Emits a name/bonus pair only after both preference streams have emitted, and then again
        // on every change to either one.
        val referrerNameAndReferralAmount = Observables.combineLatest(
            preferences.getReferrerName(),
            preferences.getReferralBonus()
        )

        // tupled yields a value only when the referrer name is present and the bonus is positive.
        // For example, a bonus of 0 becomes None, so no referral subtitle is produced.
        val referralTextObservable = referrerNameAndReferralAmount.map { (referrerName, referralAmount) ->
            tupled(referrerName, (if (referralAmount > 0) referralAmount else null).toOption())
        }.flatten().map { (referrerName, referralAmount) ->
            val context = resources
            val messageTemplate = context.getString(R.string.raf_message)
            // The bonus is treated as cents, and its formatted form fills the second placeholder
            // of the raf_message template.
            val formattedReward = formatter.formatCentsToSmartDollars(referralAmount.toLong())
            messageTemplate.format(referrerName, formattedReward)
        }

        // A pending Some action becomes a subtitle only when mapActionMessage returns Some, and
        // None entries give no text.
        val actionLabelObservable = queuedActions.pendingDeepLinkActions.map { action ->
            when (action) {
                is None -> None
                is Some -> mapActionMessage(action.t)
            }
        }.flatten()

        // Both sources feed the same relay, so whichever emits last sets the subtitle.
        disposables += Observable.merge(referralTextObservable, actionLabelObservable)
            .subscribe(subtitleTextRelay)

        // True when the user is logged in without a permanent (non-temporary) address
        val logoutObservable = Observable.combineLatest(
            authPreferences.isUserLoggedIn(),
            addressPreferences.getCurrentAddress(),
            BiFunction<Boolean, Option<Address>, Boolean> { isLoggedIn, currentAddress ->
                cookieRemover.removeAllCookies()
                // Example: logged in with only a temporary address gives true, and logged out
                // always gives false. logoutObservable is not shared, so this combiner, including
                // removeAllCookies, runs separately for each of its two subscriptions on every
                // emission of either source.
                isLoggedIn && currentAddress.filter { !it.isTemporaryAddress }.isEmpty()
            }
        )

        // When true, the label becomes the single log-out text. Otherwise it shows the two-part
        // login prompt that matches the default.
        disposables += logoutObservable.map { isLoggedOut ->
            if (isLoggedOut) {
                listOf(TextPart.TextResource(R.string.st_log_out))
            } else {
                listOf(
                    TextPart.TextResource(R.string.st_already_have_an_account_login_1),
                    TextPart.TextResource(R.string.st_already_have_an_account_login_2)
                )
            }
        }.subscribe(signUpButtonTextRelay)

        // Buttons appear 400 ms after each viewIsReady event, timed on the injected scheduler.
        disposables += viewIsReadyRelay
            .delay(400, TimeUnit.MILLISECONDS, scheduler)
            .map { true }
            .subscribe(buttonsVisibleRelay)

        // Clicks made before logoutObservable has emitted are dropped by withLatestFrom. The
        // remaining clicks are split on the latest logoutObservable flag.
        val (loginClicked, logoutClicked) = signUpButtonClickedRelay.withLatestFrom(logoutObservable).partition { (_, isLoggedOut) -> isLoggedOut }

        // take(1) ensures SkipActivationLogin can be emitted at most once per view model.
        disposables += readyToNavigateRelay
            .withLatestFrom(onExtrasAvailableRelay)
            .take(1)
            .subscribe {
                val deepLinkData = it.second
                val referrerId = deepLinkData.getString("skipPayRecipientId")
                val deepLinkId = deepLinkData.getString("skipPayInviteId")
                // Both the recipient and invite ids must be present in the extras. If either is
                // missing, nothing is emitted.
                if (deepLinkId != null && referrerId != null) {
                    navigationRelay.accept(StartNavigation.SkipActivationLogin)
                }
            }

        // The emitted value is ignored, so this runs for the initial false and again for each
        // delayed true. Each run either requests cookie consent with the splash origin or marks
        // the screen ready to navigate.
        buttonsVisibleRelay.subscribe {
            if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                navigationRelay.accept(StartNavigation.CookieConsent(CookieConsentNavigationOrigin.SPLASH))
            } else {
                readyToNavigateRelay.accept(true)
            }
        }.also { disposables += it }

        // Gathers every user-triggered navigation into the single navigateTo stream.
        disposables += Observable.merge(
            getStartedButtonClickedRelay.map {
                // The consent check runs on each Get Started click, so the click leads to
                // GetStarted only once consent no longer needs showing.
                if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                    StartNavigation.CookieConsent(CookieConsentNavigationOrigin.GET_STARTED)
                } else {
                    StartNavigation.GetStarted
                }
            },
            onBackPressedRelay.map { StartNavigation.GoBack },
            logoutClicked.map { StartNavigation.LoginOrSignUp }
        ).subscribe(navigationRelay)

        // switchMap drops the previous clearLoginInfo stream if the button is clicked again before
        // it finishes.
        disposables += loginClicked.switchMap { authPreferences.clearLoginInfo() }.subscribe()
        // The emitted values are ignored, and the subscription is kept only so it can be disposed
        // with the rest.
        disposables += userLocationService.toggleOptInForDisplay().subscribe(Functions.emptyConsumer())

        signUpButtonClickedRelay.trigger(GoogleTagManager.Engagement.LoginClicked)
        getStartedButtonClickedRelay.trigger(GoogleTagManager.Engagement.GetStartedClicked)
    }

    /**
     * Exhaustive over DeepLinkAction, so adding a new action type forces a decision here. Only
     * ReferFriendScreen yields a subtitle, and every other action yields None.
     */
    private fun mapActionMessage(action: DelayedAction.DeepLinkAction): Option<String> = when (action) {
        DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount,
        DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory,
        is DelayedAction.DeepLinkAction.Search,
        is DelayedAction.DeepLinkAction.ReferFriend,
        is DelayedAction.DeepLinkAction.FreeDeliveryAction,
        is DelayedAction.DeepLinkAction.PickupAction,
        is DelayedAction.DeepLinkAction.CuisineDetail,
        DelayedAction.DeepLinkAction.None,
        DelayedAction.DeepLinkAction.View.Cuisines,
        is DelayedAction.DeepLinkAction.Profile,
        is DelayedAction.DeepLinkAction.Rewards,
        DelayedAction.DeepLinkAction.AccountSettings,
        DelayedAction.DeepLinkAction.GiftCards,
        DelayedAction.DeepLinkAction.SkipPayActivationPostLoginAction -> None

        is DelayedAction.DeepLinkAction.SkipPayActivationDeepLinkAction -> None
        DelayedAction.DeepLinkAction.View.ReferFriendScreen -> Some(resources.getString(R.string.refer_screen_start_subtitle))
        is DelayedAction.DeepLinkAction.Partnerships -> None
    }
}
