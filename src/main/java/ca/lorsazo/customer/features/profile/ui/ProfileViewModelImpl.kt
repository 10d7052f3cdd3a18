/*
 * Drives the profile screen by turning view input into state and navigation. Click and gesture
 * consumers feed PublishRelays, and the init block maps them into ProfileNavigation values on
 * navigateToRelay or into content states. BehaviorRelays keep the latest header, refresh and
 * visibility values, and the view reads them through the overridden observables, each moved onto
 * the injected scheduler. A pull-to-refresh event restarts the login, customer-config and header
 * streams through switchMap. The SkipPay allowance is loaded once in a coroutine into a StateFlow,
 * only when the remote flag allows it.
 */
package ca.lorsazo.customer.features.profile.ui

import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.url.IUrlResolver
import ca.lorsazo.customer.extras.utilities.url.Segment
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.SignInProvider
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.skippay.network.ISkipPayHubRemoteConfigProvider
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayComponentState
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAllowanceComponentStateUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ProfileViewModelImpl(
    val resources: Resources,
    val urlResolver: IUrlResolver,
    val formatter: ICurrencyFormatter,
    val phoneFormatter: IPhoneFormatter,
    val authentication: Authentication,
    val preferences: IAuthenticationPreferences,
    val rewardsService: RewardsService,
    val remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
    val getSkipPayEmployeeAllowanceComponent: GetSkipPayEmployeeAllowanceComponentStateUseCase,
    val skipPayHubRemoteConfigProvider: ISkipPayHubRemoteConfigProvider
) : ProfileViewModel() {
    companion object {
        /**
         * Debounce window in milliseconds for the refreshing flag. A true that turns back to false
         * within 500 ms never reaches the view, so a quick refresh does not flash the spinner.
         */
        private const val REFRESH_DEBOUNCE = 500L
    }

    /**
     * Input relays carry one-shot events and hold no value, so a late subscriber never sees a past
     * click.
     */
    private val giftCardsButtonClickedRelay = PublishRelay.create<Unit>()
    private val needHelpButtonClickedRelay = PublishRelay.create<Unit>()
    private val inviteFriendButtonClickedRelay = PublishRelay.create<Unit>()
    private val becomeCourierButtonClickedRelay = PublishRelay.create<Unit>()
    private val pullToRefreshedRelay = PublishRelay.create<Unit>()
    private val onboardingRewardsRequestedRelay = PublishRelay.create<Unit>()
    private val scrollToRewardsRequestedRelay = PublishRelay.create<Unit>()
    private val darkModeClickedRelay = PublishRelay.create<Unit>()
    private val termsOfServiceClickedRelay = PublishRelay.create<Unit>()
    private val privacyPolicyClickedRelay = PublishRelay.create<Unit>()
    private val faqsClickedRelay = PublishRelay.create<Unit>()
    private val buyGiftCardAnonymousButtonClickedRelay = PublishRelay.create<Unit>()

    /**
     * Has no default, so profileHeader emits nothing until a customer and a sign-in provider have
     * both arrived.
     */
    private val profileHeaderRelay = BehaviorRelay.create<ProfileHeaderState>()
    /**
     * Moves NoContent, then Loading at first subscription, then Loaded on each header, and
     * Refreshing on each pull.
     */
    private val contentStateRelay = BehaviorRelay.createDefault<ContentState>(ContentState.NoContent)
    private val rewardsContentStateRelay = BehaviorRelay.createDefault<ContentState>(ContentState.NoContent)
    private val refreshingRelay = BehaviorRelay.createDefault(false)
    private val settingsMenuVisibleRelay = BehaviorRelay.createDefault(true)
    private val darkModeToggleVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Single sink for every navigation. As a PublishRelay it drops events sent while nobody is
     * subscribed instead of replaying them later.
     */
    private val navigateToRelay = PublishRelay.create<ProfileNavigation>()
    private val showOnboardingRewardsRelay = PublishRelay.create<Unit>()
    private val showRewardsRelay = PublishRelay.create<Unit>()

    /**
     * startWith(Unit) gives an initial read without a pull. Each pull switches to a fresh loginId
     * stream and drops the old one. A defined Option counts as logged in.
     */
    private val isLoggedInObservable = pullToRefreshedRelay.startWith(Unit)
        .switchMap { preferences.loginId }
        .map { it.isDefined() }
        .autoReplay()

    /**
     * Restarted on every pull, like the login stream, so a refresh also reloads the config behind
     * the invite label.
     */
    private val customerConfigLive =
        pullToRefreshedRelay.startWith(Unit).switchMap { authentication.customerConfigLive }
            .autoReplay()

    /**
     * Starts as NotAMember and keeps that value when the SkipPay hub flag is off or the lookup
     * fails.
     */
    override val skipPayAllowanceFlow = MutableStateFlow<SkipPayComponentState>(
        SkipPayComponentState.NotAMember
    )


    init {
        setUpAnalytics()
        setupAllowance()

        // doOnSubscribe sits on the outer chain, so Loading is set only once. After a pull,
        // switchMap resubscribes to a new header stream, and its first value sets Loaded again.
        disposables += pullToRefreshedRelay.startWith(Unit)
            .switchMap { profileHeaderStateLive }
            .doOnSubscribe { contentStateRelay.accept(ContentState.Loading) }
            .doOnNext { contentStateRelay.accept(ContentState.Loaded) }
            .subscribe(profileHeaderRelay)

        // withLatestFrom drops any click that comes before the login flag has emitted. Otherwise
        // the click is paired with the current flag and handed to HelpOrChatNavigation.
        disposables += needHelpButtonClickedRelay.withLatestFrom(isLoggedInObservable)
            .map(HelpOrChatNavigation)
            .subscribe(navigateToRelay)

        // The courier URL is resolved at click time, not once at construction.
        disposables += becomeCourierButtonClickedRelay
            .map { ProfileNavigation.BecomeCourier(urlResolver.getLocalizedUrl(Segment.BecomeACourier)) }
            .subscribe(navigateToRelay)

        disposables += giftCardsButtonClickedRelay
            .map { ProfileNavigation.GiftCards }
            .subscribe(navigateToRelay)

        disposables += inviteFriendButtonClickedRelay
            .map { ProfileNavigation.InviteFriends }
            .subscribe(navigateToRelay)

        disposables += pullToRefreshedRelay
            .map { ContentState.Refreshing }
            .subscribe(contentStateRelay)

        // Both relays have defaults, so this emits at once. It is true while either side is
        // Refreshing: for example, content Loaded with rewards Refreshing gives true.
        disposables += Observables.combineLatest(
            contentStateRelay,
            rewardsContentStateRelay
        )
            .map { (contentState, rewardsContentState) ->
                contentState is ContentState.Refreshing || rewardsContentState is ContentState.Refreshing
            }
            .subscribe(refreshingRelay)

        // combineLatest holds a rewards request until viewCreatedRelay has emitted. Each later
        // view creation re-emits the last request, so the onboarding is shown again.
        disposables += Observables.combineLatest(
            onboardingRewardsRequestedRelay,
            viewCreatedRelay
        )
            .map { (requested, _) -> requested }
            .subscribe(showOnboardingRewardsRelay)

        // Same gating as the onboarding request: a scroll request waits for the view and is
        // repeated on every new view creation.
        disposables += Observables.combineLatest(
            scrollToRewardsRequestedRelay,
            viewCreatedRelay
        )
            .map { (requested, _) -> requested }
            .subscribe(showRewardsRelay)

        // Settings show only for a logged-in user. distinctUntilChanged stops pulls that leave the
        // login unchanged from re-emitting.
        disposables += isLoggedInObservable
            .distinctUntilChanged()
            .subscribe(settingsMenuVisibleRelay)

        // Read once at construction. Later remote config changes do not move the toggle.
        disposables += Observable.just(remoteConfigService.isThemeSelectionEnabled())
            .subscribe(darkModeToggleVisibilityRelay)

        disposables += darkModeClickedRelay
            .map { ProfileNavigation.ThemeSelection }
            .subscribe(navigateToRelay)

        disposables += termsOfServiceClickedRelay.map(TermsOfServiceNavigation).subscribe(navigateToRelay)

        disposables += privacyPolicyClickedRelay.map(PrivacyPolicyNavigation).subscribe(navigateToRelay)

        disposables += faqsClickedRelay.map(FaqsNavigation).subscribe(navigateToRelay)

        // The gift card purchase URL is read from remote config on each click.
        disposables += buyGiftCardAnonymousButtonClickedRelay.map {
            ProfileNavigation.BuyGiftCardAnonymous(remoteConfigService.getGiftCardPurchaseUrl())
        }.subscribe(navigateToRelay)
    }

    /**
     * All outputs are observed on the injected scheduler, so the view gets them there whatever
     * thread produced them.
     */
    override val profileHeader = profileHeaderRelay.observeOn(scheduler)
    override val loggedInLayoutVisible = isLoggedInObservable.observeOn(scheduler)
    override val notLoggedInLayoutVisible =
        isLoggedInObservable.map { !it }.observeOn(scheduler)
    /**
     * referrerBonus is treated as cents, formatted into dollars, then placed into the localized
     * invite label.
     */
    override val inviteFriendsButtonText = customerConfigLive
        .map { formatter.formatCentsToSmartDollars(it.referrerBonus.toLong()) }
        .map { String.format(resources.getString(R.string.fya_invite_friends_label), it) }
        .observeOn(scheduler)
    override val settingsMenuVisible = settingsMenuVisibleRelay.observeOn(scheduler)
    /**
     * The view sees the refreshing flag only after it has stayed unchanged for REFRESH_DEBOUNCE.
     */
    override val refreshing = refreshingRelay
        .debounce(REFRESH_DEBOUNCE, TimeUnit.MILLISECONDS)
        .observeOn(scheduler)
    /**
     * Pull-to-refresh is enabled only while logged in; the identity map passes the flag through
     * unchanged.
     */
    override val allowPullToRefresh = isLoggedInObservable
        .map { isLoggedIn -> isLoggedIn }
        .observeOn(scheduler)
    override val rewardsVisible = rewardsService.isRewardsVisible.observeOn(scheduler)
    override val darkModeToggleVisibility = darkModeToggleVisibilityRelay.observeOn(scheduler)
    override val navigateTo = navigateToRelay.observeOn(scheduler)
    /**
     * Exposes the raw pull events so the view can also refresh its own parts.
     */
    override val refreshes = pullToRefreshedRelay.observeOn(scheduler)
    override val showOnboardingRewards = showOnboardingRewardsRelay.observeOn(scheduler)
    override val showRewards = showRewardsRelay.observeOn(scheduler)

    override val needHelpButtonClicked: Consumer<Unit> = needHelpButtonClickedRelay
    override val becomeCourierButtonClicked: Consumer<Unit> = becomeCourierButtonClickedRelay
    /**
     * Pushes navigation directly with no relay in between, so no analytics hook is attached to
     * this click.
     */
    override val aboutRewardsButtonClicked: Consumer<Unit> = Consumer {
        navigateToRelay.accept(
            ProfileNavigation.AboutRewards(urlResolver.getLocalizedUrl(Segment.AboutRewards))
        )
    }
    override val giftCardsButtonClicked: Consumer<Unit> = giftCardsButtonClickedRelay
    override val inviteFriendButtonClicked: Consumer<Unit> = inviteFriendButtonClickedRelay
    override val settingsIconClicked: Consumer<Unit> = Consumer {
        navigateToRelay.accept(ProfileNavigation.Settings)
    }
    override val loginButtonClicked: Consumer<Unit> = Consumer {
        navigateToRelay.accept(ProfileNavigation.Login)
    }
    override val createAccountButtonClicked: Consumer<Unit> = Consumer {
        navigateToRelay.accept(ProfileNavigation.CreateAccount)
    }
    /**
     * The view writes pulls and the rewards section state here. The rewards state feeds the
     * combined refreshing flag.
     */
    override val pullToRefreshed: Consumer<Unit> = pullToRefreshedRelay
    override val rewardsContentState: Consumer<ContentState> = rewardsContentStateRelay
    override val onboardingRewardsRequested: Consumer<Unit> = onboardingRewardsRequestedRelay
    override val scrollToRewardsRequested: Consumer<Unit> = scrollToRewardsRequestedRelay
    /**
     * Emits Back on the shared navigation relay; the view decides how to leave.
     */
    override fun backPressed() {
        navigateToRelay.accept(ProfileNavigation.Back)
    }

    override val darkModeClicked: Consumer<Unit> = darkModeClickedRelay
    override val termsOfServiceClicked: Consumer<Unit> = termsOfServiceClickedRelay
    override val privacyPolicyClicked: Consumer<Unit> = privacyPolicyClickedRelay
    override val faqsClicked: Consumer<Unit> = faqsClickedRelay
    override val buyGiftCardAnonymousButtonClicked: Consumer<Unit> =
        buyGiftCardAnonymousButtonClickedRelay

    // Without a stored sign-in provider the header falls back to e-mail sign-in.
    private fun createHeaderState(customer: Customer, provider: Option<SignInProvider>) =
        ProfileHeaderState.create(
            customer,
            { formatter.formatCentsToSmartDollars(it.toLong()) },
            when (provider) {
                is None -> SignInProvider.EMAIL
                is Some -> provider.t
            },
            { PhoneNumberFormatter(phoneFormatter)(it.orEmpty()) }
        )

    /**
     * A getter, so each access builds a new combineLatest and each pull gets a fresh subscription.
     * It emits after both customer and provider have emitted, then again when either changes.
     */
    private val profileHeaderStateLive: Observable<ProfileHeaderState>
        get() = Observable.combineLatest(
            authentication.customerLive,
            preferences.getSignInProvider(),
            BiFunction(::createHeaderState)
        )

    /**
     * Analytics hooks cover only these five click relays; the other clicks send no engagement
     * event here.
     */
    private fun setUpAnalytics() {
        giftCardsButtonClickedRelay.trigger(GoogleTagManager.Engagement.GiftCardsClicked)

        becomeCourierButtonClickedRelay.trigger(GoogleTagManager.Engagement.BecomeACourierClicked)

        needHelpButtonClickedRelay.trigger(GoogleTagManager.Engagement.HelpAndFeedbackClicked)

        inviteFriendButtonClickedRelay.trigger(GoogleTagManager.Engagement.InviteFriendsClicked)
        buyGiftCardAnonymousButtonClickedRelay.trigger(GoogleTagManager.Engagement.BuyGiftCardAnonymousButtonClicked)
    }

    /**
     * The flag is read once at construction; when it is off, the flow stays at NotAMember.
     */
    private fun setupAllowance() {
        val isSkipPayHubEnabled = skipPayHubRemoteConfigProvider.isSkipPayHubEnabled()
        if (!isSkipPayHubEnabled) {
            return
        } else {
            // Runs in viewModelScope, so the lookup is cancelled when the view model is cleared.
            viewModelScope.launch {
                when (val result = getSkipPayEmployeeAllowanceComponent.invoke()) {
                    is Result.Error -> {
                        // A failed lookup maps to NotAMember, so the view never gets an error
                        // state from this flow.
                        skipPayAllowanceFlow.emit(SkipPayComponentState.NotAMember)
                    }

                    is Result.Success -> {
                        // On success, the component state from the use case is passed to the view
                        // unchanged.
                        skipPayAllowanceFlow.emit(result.value)
                    }

                }
            }
        }
    }
}
