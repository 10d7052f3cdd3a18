/*
 * Drives the home screen's bottom tabs with Rx relays. The UI pushes events into the Consumer
 * inputs and observes outputs that are delivered on the injected scheduler. connect() wires every
 * subscription once. After that, the selected tab in selectedTabRelay decides scroll-to-top,
 * back-button, analytics and notification-fetch behaviour. The end of the splash animation gates
 * the Marshmallow check, queued deep-link routing, location opt-in, cookie consent and the
 * notification-permission modal. Deep-link handlers read the pending action from queuedActions and
 * clear it once they act on it.
 */
package ca.lorsazo.customer.features.home.ui.home

import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.model.Badge
import ca.lorsazo.customer.features.location.UserLocationService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.repository.INotificationRepository
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.flattenRight
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.challenges.data.ChallengesState
import kotlinx.coroutines.rx2.await
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpDataFactory
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationInfo
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.search.model.emptySearch
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Inputs are PublishRelays, so events sent before connect() reach no subscriber and are dropped.
 * State and outputs are only meaningful after connect().
 */
class HomeViewModelImpl(
    val args: HomeViewArgs,
    val authPreferences: IAuthenticationPreferences,
    private val addressPreferences: IAddressPreferences,
    val configuration: Configuration,
    val queuedActions: QueuedActions,
    val remoteConfigService: RemoteConfigService,
    val restaurantService: RestaurantService,
    val iNotificationRepository: INotificationRepository,
    val customerNotificationService: CustomerNotificationService,
    val resources: Resources,
    val sortingService: RestaurantSortingService,
    val orderManager: OrderManager,
    val onboardingService: OnboardingRewardsNotificationService,
    val rewardsLevelUpDataFactory: RewardsLevelUpDataFactory,
    val userLocationService: UserLocationService,
    private val rewardsChallengesService: AndroidRewardsChallengesService,
    val scheduler: Scheduler,
    val authentication: Authentication,
    private val skipPayPreferenceProvider: ISkipPaySharedPreferenceProvider,
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase
) : HomeViewModel() {

    /**
     * Guards connect(), so connectImpl subscribes only once. A second wiring would handle every
     * click, deep link and notification twice.
     */
    private var isConnected = false

    // State
    private val selectedTabRelay = BehaviorRelay.create<HomeTab>()
    /**
     * Starts false and becomes true after each splash finish. It is exposed as isSplashFinished,
     * which gates cookie consent and the permission modal.
     */
    private val isStatusBarLightRelay = BehaviorRelay.createDefault(false)

    /**
     * The default is the same empty, hidden badge that getNotificationBadgeText returns for zero
     * pending challenges.
     */
    private val rewardsNotificationBadgeRelay = BehaviorRelay.createDefault(Badge("", false))

    // Events
    private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
    private val restaurantsTabClickedRelay = PublishRelay.create<Unit>()
    private val orderHistoryTabClickedRelay = PublishRelay.create<Unit>()
    private val searchTabClickedRelay = PublishRelay.create<Unit>()
    private val rewardsTabClickedRelay = PublishRelay.create<Unit>()
    private val backButtonPressesRelay = PublishRelay.create<Unit>()
    private val searchRestaurantsChangedRelay = PublishRelay.create<Unit>()
    private val splashAnimationFinishedRelay = PublishRelay.create<Unit>()
    /**
     * Offsets are used only as a withLatestFrom gate, and their values are ignored. A tab click
     * scrolls its list only after that tab has reported at least one offset.
     */
    private val restaurantsScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val orderHistoryScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val searchScrollOffsetChangedRelay = PublishRelay.create<Int>()
    private val rewardsScrollOffsetChangedRelay = PublishRelay.create<Int>()
    /**
     * Fed by the UI and by search deep links. It is merged with bottom-tab clicks into
     * selectedTabRelay.
     */
    private val selectedTabChangedRelay = PublishRelay.create<HomeTab>()
    /**
     * Gates cuisine and cuisine-detail deep links until the restaurant list has reported that it
     * is ready.
     */
    private val restaurantListReadyRelay = PublishRelay.create<Unit>()

    // Outputs
    private val showSplashAnimationRelay =
        PublishRelay.create<SplashAnimation>()
    private val closeApplicationRelay = PublishRelay.create<Unit>()
    private val hideSearchBarRelay = PublishRelay.create<Unit>()
    private val scrollRestaurantsToTopRelay = PublishRelay.create<Unit>()
    private val scrollSearchToTopRelay = PublishRelay.create<Unit>()
    private val scrollOrderHistoryToTopRelay = PublishRelay.create<Unit>()

    /**
     * Seeded from the view args. Because a BehaviorRelay replays its value on subscription, a true
     * argument triggers an order-history scroll while connect() is still running.
     */
    private val shouldScrollOrderHistoryToTopRelay = BehaviorRelay.createDefault(args.shouldScrollOrderHistory)
    private val isReadyForAndroid13PermissionsModalRelay = PublishRelay.create<Unit>()
    /**
     * Always emits true once the splash has finished and the fragment has resumed.
     */
    private val isReadyForCookieConsentRelay = PublishRelay.create<Boolean>()
    private val scrollRewardsToTopRelay = PublishRelay.create<Unit>()
    private val showOsNotSupportedWarningDialogRelay = PublishRelay.create<String>()
    private val showOsNotSupportedErrorDialogRelay = PublishRelay.create<String>()
    private val showDeepLinkErrorDialogRelay = PublishRelay.create<String>()

    /**
     * The single sink for all navigation from notifications, deep links, SkipPay and location
     * opt-in.
     */
    private val navigateToRelay = PublishRelay.create<HomeNavigation>()

    /**
     * Maps the stored customer id Option to a boolean: Some means logged in and None means logged
     * out. It drives the SkipPay deep-link branches and the rewards badge.
     */
    private var isUserLoggedIn = authPreferences.customerIdLive
        .map { customerId ->
            customerId.isDefined()
        }
    private var customerObs = authentication.customer

    /**
     * Starts the cookie-consent status refresh as soon as the view model exists, independently of
     * connect(). The coroutine is tied to viewModelScope.
     */
    init {
        viewModelScope.launch {
            cookieConsentPendingUseCase.refreshCookieConsentShowStatus()
        }
    }

    /**
     * Used by setupScrollableTab to compare a click with the tab currently selected.
     */
    override val selectedTabObservable: Observable<HomeTab> = selectedTabRelay
        .observeOn(scheduler)

    /**
     * Reads the status-bar relay. It turns true only after splashAnimationFinished, so it doubles
     * as the splash-finished signal.
     */
    override val isSplashFinished: Observable<Boolean> = isStatusBarLightRelay
        .observeOn(scheduler)

    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay

    override val restaurantsTabClicked: Consumer<Unit> = restaurantsTabClickedRelay

    override val orderHistoryTabClicked: Consumer<Unit> = orderHistoryTabClickedRelay

    override val searchTabClicked: Consumer<Unit> = searchTabClickedRelay

    override val rewardsTabClicked: Consumer<Unit> = rewardsTabClickedRelay

    override val backButtonPressed: Consumer<Unit> = backButtonPressesRelay

    override val searchRestaurantsChanged: Consumer<Unit> = searchRestaurantsChangedRelay

    override val splashAnimationFinished: Consumer<Unit> = splashAnimationFinishedRelay

    override val isReadyForAndroid13PermissionsModal: Observable<Unit> = isReadyForAndroid13PermissionsModalRelay

    override val isReadyForCookieConsent: Observable<Boolean> = isReadyForCookieConsentRelay

    override val restaurantsScrollOffsetChanged: Consumer<Int> = restaurantsScrollOffsetChangedRelay

    override val orderHistoryScrollOffsetChanged: Consumer<Int> = orderHistoryScrollOffsetChangedRelay

    override val searchScrollOffsetChanged: Consumer<Int> = searchScrollOffsetChangedRelay

    override val rewardsScrollOffsetChanged: Consumer<Int> = rewardsScrollOffsetChangedRelay

    override val selectedTabChanged: Consumer<HomeTab> = selectedTabChangedRelay

    override val restaurantListReady: Consumer<Unit> = restaurantListReadyRelay

    override val showSplashAnimation: Observable<SplashAnimation> = showSplashAnimationRelay.observeOn(scheduler)

    override val closeApplication: Observable<Unit> = closeApplicationRelay.observeOn(scheduler)

    override val hideSearchBar: Observable<Unit> = hideSearchBarRelay.observeOn(scheduler)

    override val scrollRestaurantsToTop: Observable<Unit> = scrollRestaurantsToTopRelay.observeOn(scheduler)

    override val scrollOrderHistoryToTop = scrollOrderHistoryToTopRelay.observeOn(scheduler)

    override val scrollSearchToTop: Observable<Unit> = scrollSearchToTopRelay.observeOn(scheduler)

    override val showOsNotSupportedWarningDialog = showOsNotSupportedWarningDialogRelay.observeOn(scheduler)

    override val scrollRewardsToTop = scrollRewardsToTopRelay.observeOn(scheduler)

    override val showOsNotSupportedErrorDialog = showOsNotSupportedErrorDialogRelay.observeOn(scheduler)

    override val showDeepLinkErrorDialog = showDeepLinkErrorDialogRelay.observeOn(scheduler)

    override val navigateTo = navigateToRelay.observeOn(scheduler)

    /**
     * Unlike the other outputs, this is not moved onto the scheduler. Values arrive on whichever
     * thread accepts them in setUpRewardsNotificationBadge.
     */
    override val rewardsNotificationBadge: Observable<Badge> = rewardsNotificationBadgeRelay

    /**
     * An input despite the output-like name. Each true pushed here scrolls order history to the
     * top.
     */
    override val shouldScrollOrderHistoryToTop: Consumer<Boolean> = shouldScrollOrderHistoryToTopRelay

    /**
     * Runs only on API level 23 (M) and below. For example, on SDK 23 a true remote flag shows the
     * warning dialog and a false flag shows the blocking error dialog. SDK 24 and above show
     * nothing.
     */
    private fun checkMarshmallowSupport() {
        if (configuration.platformSdk <= Build.VERSION_CODES.M) {
            val isSupported = remoteConfigService.isMarshmallowSupported()
            if (isSupported) {
                showOsNotSupportedWarningDialogRelay.accept(MARSHMALLOW)
            } else {
                showOsNotSupportedErrorDialogRelay.accept(MARSHMALLOW)
            }
        }
    }

    /**
     * Called only through connect(). Each subscription is added to disposables, so all of them end
     * together with the view model.
     */
    private fun connectImpl() {
        // The address is only shown in the splash when starting on the restaurants tab
        showSplashAnimationRelay.accept(
            Some(args)
                .flatMap<SplashAnimation> { (initialTab, showAnimation) ->
                    if (!showAnimation) {
                        Some(SplashAnimation.None)
                    } else {
                        addressPreferences.unsafeGetCurrentAddress()
                            .filter { initialTab is HomeTab.Restaurants }
                            .map { it.shortAddress }
                            .map { SplashAnimation.WithAddress(it) }
                    }
                }
                .getOrElse { SplashAnimation.Default }
        )

        // Check if Marshmallow is supported once the splash animation has finished
        disposables += splashAnimationFinishedRelay
            .subscribe {
                // The check runs on every splash finish. The status-bar flag then flips to true,
                // which releases the cookie-consent and permission-modal streams.
                checkMarshmallowSupport()
                isStatusBarLightRelay.accept(true)
            }

        disposables += shouldScrollOrderHistoryToTopRelay
            .filter { it }
            .map {}
            .subscribe(scrollOrderHistoryToTopRelay)

        // These four are set up before selectedTabRelay is fed with clicks. Each click is
        // therefore compared with the tab selected before it, so only a click on the already
        // active tab scrolls that tab to the top.
        setupScrollableTab<HomeTab.Restaurants>(
            restaurantsTabClickedRelay,
            restaurantsScrollOffsetChangedRelay,
            scrollRestaurantsToTopRelay
        )

        setupScrollableTab<HomeTab.Search>(
            searchTabClickedRelay,
            searchScrollOffsetChangedRelay,
            scrollSearchToTopRelay
        )

        setupScrollableTab<HomeTab.OrderHistory>(
            orderHistoryTabClickedRelay,
            orderHistoryScrollOffsetChangedRelay,
            scrollOrderHistoryToTopRelay
        )

        setupScrollableTab<HomeTab.Rewards>(
            rewardsTabClickedRelay,
            rewardsScrollOffsetChangedRelay,
            scrollRewardsToTopRelay
        )

        // A search-tab click always opens a fresh empty search, never the previous query.
        val bottomTabs = Observable.merge(
            restaurantsTabClickedRelay.map { HomeTab.Restaurants },
            orderHistoryTabClickedRelay.map { HomeTab.OrderHistory },
            searchTabClickedRelay.map { HomeTab.Search(emptySearch()) },
            rewardsTabClickedRelay.map { HomeTab.Rewards }
        )

        // Opening rewards also dismisses the challenge banner, the same effect as
        // clearRewardsBanner().
        disposables += rewardsTabClickedRelay.subscribe {
            rewardsChallengesService.challengeBannerDismissed()
        }

        // startWith puts the initial tab first, so subscribers see a tab before any click arrives.
        disposables += Observable.merge(bottomTabs, selectedTabChangedRelay)
            .startWith(args.initialTab)
            .subscribe(selectedTabRelay)

        // withLatestFrom reads the tab without being triggered by tab changes. Back on restaurants
        // closes the app; on any other tab it returns to restaurants.
        disposables += backButtonPressesRelay.withLatestFrom(selectedTabRelay)
            .subscribe {
                if (it.second is HomeTab.Restaurants) {
                    closeApplicationRelay.accept(Unit)
                } else {
                    selectedTabRelay.accept(HomeTab.Restaurants)
                }
            }

        // combineLatest waits until the lifecycle, tab and splash-finished streams have each
        // emitted, so nothing is fetched before the splash ends. It also re-emits on a tab change
        // while the last lifecycle event is still ON_RESUME, so tab switches can trigger a fetch
        // too. throttleFirst limits this: with a 2-minute window, resumes at 0:00, 1:30 and 2:10
        // fetch at 0:00 and 2:10 only. switchMapSingle drops the previous request when a newer
        // trigger arrives. Left results are logged and discarded, and empty lists never reach the
        // handler.
        disposables += Observables.combineLatest(
            fragmentLifeCycleStateRelay,
            selectedTabRelay,
            splashAnimationFinishedRelay
        )
            .filter { (state, _, _) -> state == Lifecycle.Event.ON_RESUME }
            // Limit how often customer notifications are fetched
            .throttleFirst(refreshCustomerNotificationsMinTimeMinutes, TimeUnit.MINUTES, scheduler)
            .switchMapSingle { customerNotificationService.getNotifications() }
            .doOnNext { result -> if (result is Either.Left) Timber.e(result.a.toString()) }
            .flattenRight()
            .filter { it.isNotEmpty() }
            // Short delay before handling notifications such as the level up
            .delay(delayBeforeLevelUp, TimeUnit.MILLISECONDS, scheduler)
            .subscribe { handleCustomerNotifications(it) }

        setUpAnalytics()

        setUpDelayedActions()

        setUpLocationOptIn()

        setUpRewardsNotificationBadge()
    }

    /**
     * Maps each tab type to its analytics screen. The when is exhaustive over HomeTab, so a new
     * tab type must be added here.
     */
    private fun getTabScreen(tab: HomeTab): Screen = when (tab) {
        is HomeTab.Restaurants -> Screen.RESTAURANT_LIST
        is HomeTab.OrderHistory -> Screen.ORDER_HISTORY
        is HomeTab.Search -> Screen.SEARCH
        is HomeTab.Rewards -> Screen.REWARDS
    }

    /**
     * reified is required for the runtime check against T. The click emits only after both the
     * offset and the tab have emitted at least once. The emitted value is reduced to Unit for
     * scrollTo.
     */
    inline fun <reified T : HomeTab> setupScrollableTab(
        click: Observable<Unit>,
        scrollOffset: Observable<Int>,
        scrollTo: Consumer<Unit>
    ) {
        disposables += click.withLatestFrom(scrollOffset, selectedTabObservable)
            .filter { (_, _, currentTab) -> currentTab is T }
            .map {}
            .subscribe(scrollTo)
    }

    /**
     * Builds a CUISINE search from the deep-link name with each word capitalized. If the cached
     * operation over the sorted restaurants returns any match, it navigates to the cuisine detail.
     * Otherwise it clears the queued deep link and returns None, so the link is dropped without
     * any dialog.
     */
    private fun handleCuisineDetailDeepLink(
        cuisineDetailDeepLinkAction: DelayedAction.DeepLinkAction.CuisineDetail,
        sortedRestaurants: List<RestaurantSummary>,
        sortOption: SortOption
    ): Option<HomeNavigation> {
        val search = RestaurantSearch(
            RestaurantSearchQuery(cuisineDetailDeepLinkAction.cuisineName.capitalizeWords()),
            RestaurantSearchType.CUISINE
        )

        return if (restaurantService.getCachedOperation(sortedRestaurants, search.toOption(), sortOption).isNotEmpty()) {
            Some(
                HomeNavigation.CuisineDetail(
                    SortableRestaurantListParams(search, false)
                )
            )
        } else {
            queuedActions.clearDeepLinkActions()
            None
        }
    }

    /**
     * An empty cuisine list clears the deep link and shows the empty-restaurant-list error dialog.
     * Any non-empty list opens the all-cuisines screen.
     */
    private fun handleCuisinesDeepLink(cuisines: List<Cuisine>): Option<HomeNavigation> {
        return when {
            cuisines.isEmpty() -> {
                queuedActions.clearDeepLinkActions()
                showDeepLinkErrorDialogRelay.accept(resources.getString(R.string.message_empty_restaurant_list))
                None
            }
            else -> Some(HomeNavigation.ViewAllCuisines)
        }
    }

    /**
     * Notifications are handled in list order, so several tier upgrades or onboarding items each
     * push their own navigation. Unknown notifications are ignored.
     */
    private fun handleCustomerNotifications(notifications: List<CustomerNotification>) {
        notifications.forEach {
            when (it) {
                is CustomerNotification.UnknownNotification -> Unit
                is CustomerNotification.TierUpgradeNotification -> navigateToRewardsLevelUp(it)
                is CustomerNotification.OnboardingRewards -> navigateToOnboardingRewards(it)
            }.exhaustive
        }
    }

    /**
     * Always clears the deep link and never navigates. The sort switches to free delivery only
     * when the selected order type is DELIVERY; otherwise the link just disappears.
     */
    private fun handleFeeDeliveryDeepLink(): Option<HomeNavigation> {
        queuedActions.clearDeepLinkActions()
        if (orderManager.selectedOrderType == OrderType.DELIVERY) {
            sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)
        }
        return None
    }

    /**
     * Clears the deep link and switches the order type to pickup. It returns None because the
     * change happens in place.
     */
    private fun handlePickUpDeepLink(): Option<HomeNavigation> {
        queuedActions.clearDeepLinkActions()
        orderManager.selectedOrderType = OrderType.PICKUP
        return None
    }

    /**
     * The onboarding service decides whether to show anything. If it returns None, fold drops it
     * and no navigation is sent.
     */
    private fun navigateToOnboardingRewards(notification: CustomerNotification.OnboardingRewards) {
        onboardingService.showOnboardingWithNotificationId(notification)
            .map { HomeNavigation.OnboardingRewards(it) }
            .fold({}, { navigateToRelay.accept(it) })
    }

    /**
     * Navigates only when the factory produces level-up data for this notification.
     */
    private fun navigateToRewardsLevelUp(notification: CustomerNotification.TierUpgradeNotification) {
        rewardsLevelUpDataFactory.create(notification)
            .map { HomeNavigation.RewardsLevelUp(it) }
            .fold({}, { navigateToRelay.accept(it) })
    }

    /**
     * Each tab click is paired with its own engagement event.
     */
    private fun setUpAnalytics() {
        restaurantsTabClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantsTabClick)
        orderHistoryTabClickedRelay.trigger(GoogleTagManager.Engagement.OrdersTabClick)
        searchTabClickedRelay.trigger(GoogleTagManager.Engagement.SearchTabClick)
        rewardsTabClickedRelay.trigger(GoogleTagManager.Engagement.RewardsTabClick)

        // Tracks every value of selectedTabRelay, including the initial tab and a re-selection of
        // the same tab, because it is not deduplicated.
        val changedTabScreen = selectedTabRelay.map { getTabScreen(it) }

        // On each resume, the tab already shown is tracked again, so returning to the screen
        // counts as a new screen view.
        val resumedScreen = fragmentLifeCycleStateRelay
            .filter { it == Lifecycle.Event.ON_RESUME }
            .withLatestFrom(selectedTabRelay)
            .map { (_, selectedTab) -> getTabScreen(selectedTab) }

        disposables += Observable.merge(changedTabScreen, resumedScreen)
            .subscribe { trackScreen(it) }
    }

    /**
     * Each deep-link type has its own subscription. Every branch that acts on a link clears the
     * queue, so the replayed action is not handled again on the next splash finish or restaurant
     * update.
     */
    private fun setUpDelayedActions() {
        // Replays the latest pending deep link action to new subscribers
        val replayedDelayedActions = queuedActions
            .pendingDeepLinkActions
            .distinctUntilChanged()
            .autoReplay()

        // Deep links are examined only at splash finish, using the latest replayed pending action.
        // A None pending action is removed by flatten.
        val replayedAndFlatten = splashAnimationFinishedRelay
            .withLatestFrom(replayedDelayedActions)
            .map { (_, action) -> action }
            .flatten()

        // Search deep links become tab changes through selectedTabChangedRelay, so they also
        // update the selected tab, scroll checks and analytics.
        disposables += replayedAndFlatten
            .ofType<DelayedAction.DeepLinkAction.Search>()
            .map(SearchDeepLinkToTab)
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .subscribe(selectedTabChangedRelay)

        // Only refer-a-friend, free delivery and pickup are resolved here; other types map to None
        // and are handled by the dedicated streams below. doOnNext clears only when a navigation
        // results. The free-delivery and pickup handlers clear the queue themselves.
        disposables += replayedAndFlatten
            .filter { it !is DelayedAction.DeepLinkAction.Search }
            .map<Option<HomeNavigation>> { action ->
                when (action) {
                    DelayedAction.DeepLinkAction.View.ReferFriendScreen -> HomeNavigation.ReferScreen.toOption()
                    DelayedAction.DeepLinkAction.FreeDeliveryAction -> handleFeeDeliveryDeepLink()
                    DelayedAction.DeepLinkAction.PickupAction -> handlePickUpDeepLink()
                    else -> None
                }
            }
            .flatten()
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .subscribe(navigateToRelay)

        // The logged-in branch of a SkipPay activation link. The filtered login stream only ever
        // holds true, so the customer check decides: with a customer, the invite is stored, the
        // link cleared and the welcome screen opened. With no customer, nothing happens and the
        // link stays queued.
        disposables += replayedAndFlatten
            .ofType<DelayedAction.DeepLinkAction.SkipPayActivationDeepLinkAction>()
            .withLatestFrom(isUserLoggedIn.filter { it }, customerObs)
            .subscribe { (action, _, customer) ->
                if (customer.isDefined()) {
                    queuedActions.clearDeepLinkActions()
                    skipPayPreferenceProvider.setSkipPayActivationInfo(
                        SkipPayActivationInfo(action.inviteId, action.recipientId)
                    )
                    skipPayActivationWelcome(customer).fold({}, { navigateToRelay.accept(it) })
                }
            }

        // After login, the activation info stored earlier is reused. The welcome screen opens only
        // if the customer and the stored info are both present.
        disposables += replayedAndFlatten
            .ofType<DelayedAction.DeepLinkAction.SkipPayActivationPostLoginAction>()
            .withLatestFrom(isUserLoggedIn.filter { it }, customerObs)
            .subscribe { (_, _, customer) ->
                if (customer.isDefined()) {
                    queuedActions.clearDeepLinkActions()
                    skipPayActivationWelcome(customer).fold({}, { navigateToRelay.accept(it) })
                }
            }

        // The logged-out branch for the same action type. The invite is stored before navigating
        // to login, so the post-login action can find it later.
        disposables += replayedAndFlatten
            .ofType<DelayedAction.DeepLinkAction.SkipPayActivationDeepLinkAction>()
            .withLatestFrom(isUserLoggedIn)
            .subscribe { (action, isLoggedIn) ->
                if (!isLoggedIn) {
                    queuedActions.clearDeepLinkActions()
                    skipPayPreferenceProvider.setSkipPayActivationInfo(
                        SkipPayActivationInfo(action.inviteId, action.recipientId)
                    )
                    navigateToRelay.accept(HomeNavigation.SkipPayActivationLogin)
                }
            }

        // Emits once the list is ready and cuisines are known, and again whenever either changes.
        // Unlike the splash-gated streams, this fires whenever the list or the cuisines update.
        val availableCuisines = Observables.combineLatest(
            restaurantListReadyRelay,
            restaurantService.allCuisines.distinctUntilChanged()
        )
            .map { (_, cuisines) -> cuisines }

        // Acts only when the latest pending action is View.Cuisines. Any other pending action
        // empties the Option and nothing happens.
        disposables += availableCuisines
            .withLatestFrom(replayedDelayedActions)
            .map { (cuisines, action) ->
                action
                    .filter { it is DelayedAction.DeepLinkAction.View.Cuisines }
                    .map { cuisines }
            }
            .flatten()
            .map { handleCuisinesDeepLink(it) }
            .flatten()
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .subscribe(navigateToRelay)

        // The 128 ms debounce waits for restaurant state to settle. Only Success values pass, and
        // the latest list is replayed to later subscribers.
        val replayedRestaurants = restaurantService.restaurantsState
            .debounce(128L, TimeUnit.MILLISECONDS, scheduler)
            .filterMap(
                { it is RestaurantSummariesState.Success },
                { it as RestaurantSummariesState.Success }
            )
            .map { it.value }
            .autoReplay()

        // Each time the list is ready or the restaurants change, the latest pending action and
        // sort option are read. Only a CuisineDetail action produces the tuple for
        // handleCuisineDetailDeepLink.
        disposables += Observables.combineLatest(
            restaurantListReadyRelay,
            replayedRestaurants
        )
            .map { (_, summaries) -> summaries }
            .withLatestFrom(replayedDelayedActions, sortingService.sortOption)
            .map { (summaries, action, sortOption) ->
                action.flatMap { delayedAction ->
                    if (delayedAction is DelayedAction.DeepLinkAction.CuisineDetail) {
                        Some(Tuple3(summaries, delayedAction, sortOption))
                    } else {
                        None
                    }
                }
            }
            .flatten()
            .map { (summaries, cuisineDetail, sortOption) ->
                handleCuisineDetailDeepLink(cuisineDetail, summaries.restaurants, sortOption)
            }
            .flatten()
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .subscribe(navigateToRelay)

        // combineLatest emits on every later resume once the splash has finished, so cookie
        // consent can be signalled more than once.
        disposables += Observables.combineLatest(
            isSplashFinished.filter { it },
            fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_RESUME }
        )
            .map { true }
            .subscribe(isReadyForCookieConsentRelay)

        // The filtered deep-link stream keeps its last defined value. After a deep link has been
        // seen, every later resume also signals the permission modal, even once the queue is
        // cleared.
        disposables += Observables.combineLatest(
            isSplashFinished.filter { it },
            queuedActions.pendingDeepLinkActions.filter { it.isDefined() },
            fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_RESUME }
        )
            .map { }
            .subscribe(isReadyForAndroid13PermissionsModalRelay)
    }

    /**
     * switchMap replaces any earlier opt-in stream on a new splash finish. Only a true result
     * navigates to the opt-in screen.
     */
    private fun setUpLocationOptIn() {
        disposables += splashAnimationFinishedRelay
            .switchMap { userLocationService.showOptIn() }
            .map { if (it) Some(HomeNavigation.LocationOptIn) else None }
            .flatten()
            .subscribe(navigateToRelay)
    }

    /**
     * Recomputed on each login-state emission. When logged in, a coroutine fetches the active
     * challenge count before setting the badge. When logged out, the badge is reset to hidden.
     */
    private fun setUpRewardsNotificationBadge() {
        disposables += isUserLoggedIn
            .subscribe { asLoggedIn ->
                when (asLoggedIn) {
                    true -> viewModelScope.launch {
                        rewardsNotificationBadgeRelay.accept(getNotificationBadgeText(fetchChallengeCount()))
                    }
                    false -> rewardsNotificationBadgeRelay.accept(getNotificationBadgeText(0))
                }
            }
    }

    /**
     * Same effect as a rewards-tab click, without changing the tab.
     */
    override fun clearRewardsBanner() {
        rewardsChallengesService.challengeBannerDismissed()
    }

    /**
     * Safe to call from each view attach: only the first call wires the streams.
     */
    override fun connect() {
        if (isConnected.not()) {
            connectImpl()
            isConnected = true
        }
    }

    /**
     * The badge is capped at nine. Zero gives an empty hidden badge, 3 shows "3", and 9 or 12 both
     * show the max-count string formatted with 9.
     */
    private fun getNotificationBadgeText(totalPending: Int): Badge {
        return when {
            totalPending == 0 -> Badge("", false)
            totalPending >= 9 -> Badge(resources.getString(R.string.account_notification_max, 9), true)
            else -> Badge(totalPending.toString(), true)
        }
    }

    // Unread challenges of a successful fetch; loading, errors and no challenges count as none.
    private suspend fun fetchChallengeCount(): Int =
        (rewardsChallengesService.getChallengeInformation().await() as? ChallengesState.Success)?.activeChallenges ?: 0

    /**
     * Reads the BehaviorRelay directly, without the scheduler. It returns None until connect() has
     * pushed the initial tab.
     */
    override val selectedTab: Option<HomeTab>
        get() = selectedTabRelay.value.toOption()

    /**
     * The welcome screen opens with the stored activation info and the signed-in customer; without
     * either there is nowhere to go.
     */
    private fun skipPayActivationWelcome(customer: Option<Customer>): Option<HomeNavigation> =
        customer.flatMap { current ->
            skipPayPreferenceProvider.getSkipPayActivationInfo().toOption().map { info ->
                HomeNavigation.SkipPayActivationWelcome(
                    SkipPayActivationParameters(info.recipientId, info.inviteId, current.id, current.name, current.email)
                )
            }
        }

    /**
     * Delegates to the use case, whose status the refresh started in init updates.
     */
    override fun shouldRequestCookieConsent(): Boolean {
        return cookieConsentPendingUseCase.shouldShowCookieConsent()
    }

    /**
     * Delegates the Android 13 notification-permission decision to the repository for the given
     * context.
     */
    override fun shouldRequestNotificationPermission(context: Context): Boolean {
        return iNotificationRepository.shouldRequestNotificationPermission(context)
    }

    /**
     * The notification refetch window is in minutes, the level-up delay is in milliseconds, and
     * MARSHMALLOW is the text sent with both OS-support dialogs.
     */
    companion object {
        const val refreshCustomerNotificationsMinTimeMinutes = 2L
        const val delayBeforeLevelUp = 300L
        const val MARSHMALLOW = "Marshmallow"
    }
}
