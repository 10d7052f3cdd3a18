/*
 * Drives the splash screen through PublishRelays created and wired once in init: inputs arrive as
 * Consumers and outputs leave as Observables, most of them moved onto the injected scheduler. A
 * trigger passes the Play Services check and reads the launch's deep link action. It then either
 * runs the startup tasks through runRegularStart or reuses cached startup info. The outcome splits
 * into a destination pass or a connection error. The destination pass merges queued actions, the
 * login id and the saved address, picks a SplashNavigation through getDestination and related
 * mappers, and builds the MainActivity Intent.
 */
package ca.lorsazo.customer.features.splash.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.or
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.flattenLeft
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.utilities.PrefetchImage
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.UpdateService
import ca.lorsazo.customer.extras.utilities.UpdateStatus
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams
import ca.lorsazo.customer.features.permissions.notifications.data.Notifications
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.data.MarketingTiles
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.analytics.payloads.Identify
import ca.lorsazo.customer.services.deeplink.DeepLinks
import ca.lorsazo.customer.services.deeplink.DelayedAction.DeepLinkAction
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.playservice.PlayServices
import ca.lorsazo.customer.services.playservice.PlayServicesStatus
import com.jakewharton.rxrelay2.PublishRelay
import common.feature.loadingAnimation.LoadingAnimationThemeProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.launch

/**
 * The launcher's view model on the Koin graph (splashModule): the update gate first, then the
 * startup tasks, then the destination, which goes out with the Intent for MainActivity.
 */
class SplashViewModelImpl(
    internal val preferences: Preferences,
    private val authentication: Authentication,
    private val locations: Locations,
    internal val notifications: Notifications,
    private val deepLinks: DeepLinks,
    private val orderManager: OrderManager,
    internal val marketingTiles: MarketingTiles,
    private val playServices: PlayServices,
    private val updateService: UpdateService,
    private val restaurantService: RestaurantService,
    internal val queuedActions: QueuedActions,
    private val authenticationPreferences: IAuthenticationPreferences,
    private val addressPreferences: IAddressPreferences,
    private val loadingAnimationThemeProvider: LoadingAnimationThemeProvider,
    private val isDeepLinkStartAppOpen: Boolean,
    scheduler: Scheduler,
    private val context: Context,
    // The last four are bound in the graph and asked for by splashModule; the flow here does not read them.
    private val resources: Resources,
    private val remoteConfigService: RemoteConfigService,
    private val animations: SplashAnimations,
    private val prefetchImage: PrefetchImage,
) : SplashViewModel() {

    /**
     * Fed by the update gate and by the startupTasksTriggered and retryButtonClicked consumers.
     * Each emission starts one full pass: Play Services check, deep link read, then startup or
     * cached destination.
     */
    private val startupTasksTriggeredRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Only forwarded to finishApplicationRelay, so a cancel closes the app without touching any
     * startup pass in flight.
     */
    private val cancelButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Each emission asks for the update status again. switchMapSingle drops the answer of a check
     * that is still pending when a new one arrives.
     */
    private val checkForUpdatesRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The Boolean travels with the destination into createIntent as skipAnimation and ends up in
     * the SKIP_HOME_TRANSITION extra.
     */
    private val navigateToRelay: PublishRelay<Pair<SplashNavigation, Boolean>> = PublishRelay.create()
    private val finishApplicationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Carries the isForced flag of a Regular update, so the view can tell a forced update from an
     * optional one.
     */
    private val showUpdateDialogRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val showInAppUpdateRelay: PublishRelay<UpdateStatus.UpdateRequired.InApp> = PublishRelay.create()
    /**
     * Merged after the theme-based value in skipLogoVisibility, so any later emission here
     * overrides the initial theme decision for the view.
     */
    private val skipLogoVisibilityRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * The inputs are the relays themselves, assigned at the end of init; values accepted here
     * enter the pipelines directly.
     */
    override val startupTasksTriggered: Consumer<Unit>
    override val retryButtonClicked: Consumer<Unit>
    override val cancelButtonClicked: Consumer<Unit>
    override val checkForUpdates: Consumer<Unit>

    /**
     * Every navigation is paired with a ready Intent, so the view only has to start it.
     */
    override val navigateTo: Observable<Pair<SplashNavigation, Intent>>
    override val finishApplication: Observable<Unit>
    override val showConnectionDialogError: Observable<Unit>
    override val showUpdateDialog: Observable<Boolean>
    override val showInAppUpdate: Observable<UpdateStatus.UpdateRequired.InApp>
    override val showPlayServicesErrorDialog: Observable<Int>
    override val skipLogoVisibility: Observable<Boolean>

    /**
     * PublishRelay keeps no value, so anything emitted before its downstream subscription exists
     * is lost. The subscribe calls in this block are therefore wired before the public inputs and
     * outputs are assigned. The update check starts at construction because of startWith(Unit).
     */
    init {
        // Handed to StartupNavigationMapper and unwrapped further down. Only present customers
        // reach the UserAlreadyLoggedInEvent capture.
        val customerRelay = PublishRelay.create<Option<Customer>>()

        // The update gate: only Undetermined and NotRequired go on to the startup tasks.
        disposables += checkForUpdatesRelay
            .startWith(Unit)
            .switchMapSingle { updateService.getUpdateStatus() }
            .observeOn(scheduler)
            .subscribe {
                // The when covers every UpdateStatus case. Only the two non-blocking statuses
                // reach the startup tasks; the others stop here until the view acts and feeds
                // checkForUpdates or cancel.
                when (it) {
                    // Undetermined is treated like NotRequired, so a failed or unknown update
                    // check never blocks startup.
                    UpdateStatus.Undetermined,
                    UpdateStatus.NotRequired -> startupTasksTriggeredRelay.accept(Unit)
                    is UpdateStatus.UpdateRequired.Regular -> showUpdateDialogRelay.accept(it.isForced)
                    is UpdateStatus.UpdateRequired.InApp -> showInAppUpdateRelay.accept(it)
                }
            }

        // Pairs the startup outcome with the deep link action read for the same trigger. It has
        // two subscribers: the Right side goes to findDestination and the Left side to the error
        // dialog.
        val startUpResult = PublishRelay.create<Pair<Either<Throwable, StartupInfo>, DeepLinkAction>>()
        // The Boolean is true when cached startup info was reused for a deep link start, which
        // skips the startup tasks entirely.
        val findDestination = PublishRelay.create<Tuple3<StartupInfo, DeepLinkAction, Boolean>>()
        // Carries the deep link action of a launch that must run the full startup tasks.
        val runRegularStart = PublishRelay.create<DeepLinkAction>()

        // switchMap means a retry while startup is still running discards the earlier run's
        // result, so only the latest pass can navigate.
        disposables += runRegularStart
            .switchMap(StartupTasksMapper(this))
            .subscribe(startUpResult)

        // A trigger with Play Services not Available stops here; the error dialog comes from
        // showPlayServicesErrorDialog instead. Cached info counts only when
        // isDeepLinkStartAppOpen: if that flag is false, filter turns Some into None and every
        // launch runs the tasks. Before cachedStartupInfo emits, startWith(None) also sends the
        // trigger to runRegularStart.
        disposables += startupTasksTriggeredRelay
            .filter(SplashViewModelImplPredicate { playServices.getStatus() == PlayServicesStatus.Available })
            .switchMap { Observable.fromCallable { deepLinks.getAction() } }
            .withLatestFrom(authentication.cachedStartupInfo.startWith(None)) { action, startup ->
                action to startup.filter { isDeepLinkStartAppOpen }
            }
            .subscribe { (action, startup) ->
                // A deep link start reuses the cached startup info instead of running the tasks again
                when (startup) {
                    is None -> runRegularStart.accept(action)
                    is Some -> findDestination.accept(Tuple3(startup.t, action, true))
                }
            }

        // Successful results become findDestination tuples; failures produce nothing on this
        // branch.
        disposables += startUpResult
            .map(StartupInfoOptionMapper)
            .flatten()
            .subscribe(findDestination)

        // Each failed startup shows one connection error dialog. A retry from that dialog goes
        // back through startupTasksTriggered.
        disposables += startUpResult
            .map(EitherSelector)
            .flattenLeft()
            .subscribe { showConnectionErrorDialogRelay.accept(Unit) }

        // Queued deep link actions take precedence over the one from this launch.
        disposables += findDestination
            .withLatestFrom(
                queuedActions.pendingDeepLinkActions.startWith(None),
                authenticationPreferences.loginId,
                addressPreferences.getCurrentAddress().startWith(None)
            ) { destination, queued, loginId, address ->
                // Without a login id the startup's customer is the server's guest: it counts as none, as a startup
                // without one brings no customer (StartupInfoLambda), so a guest with an address goes on to Restaurants.
                val startup = destination.copy(a = destination.a.copy(customer = destination.a.customer.filter { loginId.isDefined() }))
                // withLatestFrom drops destinations until loginId has emitted at least once, since
                // only the other two sources have startWith. Example: no login id with a saved
                // address gives hasAddress true and customer None; a login id without an address
                // also gives true. doOnNext then clears the queue, so queued actions are taken by
                // exactly one destination pass.
                Triple(startup, queued, loginId.isDefined() || address.isDefined())
            }
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .flatMap(StartupNavigationMapper(customerRelay, this))
            .subscribe(navigateToRelay)

        // Not moved onto the scheduler; subscribers receive finishApplication on the thread that
        // called cancelButtonClicked.
        disposables += cancelButtonClickedRelay
            .subscribe(finishApplicationRelay)

        // Customers that StartupNavigationMapper puts on customerRelay are unwrapped, mapped by
        // CustomerIdMapper and captured as UserAlreadyLoggedInEvent.
        customerRelay
            .flatten()
            .map(CustomerIdMapper)
            .capture(UserAlreadyLoggedInEvent)

        // retryButtonClicked is the same consumer as startupTasksTriggered. A retry repeats the
        // Play Services check and the startup, but not the update check.
        startupTasksTriggered = startupTasksTriggeredRelay
        retryButtonClicked = startupTasksTriggered
        cancelButtonClicked = cancelButtonClickedRelay
        checkForUpdates = checkForUpdatesRelay

        // The Intent is built in map before observeOn, on the thread that emitted the navigation;
        // only delivery moves to the scheduler.
        navigateTo = navigateToRelay
            .map { (navigation, skipAnimation) -> navigation to createIntent(navigation, skipAnimation) }
            .observeOn(scheduler)
        // Unlike the other outputs, this one is not moved onto the scheduler.
        finishApplication = finishApplicationRelay
        // The dialog outputs are delivered on the scheduler, whichever thread the relays were fed
        // from.
        showConnectionDialogError = showConnectionErrorDialogRelay.observeOn(scheduler)
        showUpdateDialog = showUpdateDialogRelay.observeOn(scheduler)
        showInAppUpdate = showInAppUpdateRelay.observeOn(scheduler)
        // The Play Services status is read once, at construction.
        showPlayServicesErrorDialog = Observable.just(playServices.getStatus())
            .flatMap(ShowPlayServicesErrorDialog1)
            .observeOn(scheduler)
        // The logo shows over every theme but the winter one, whose animation carries it.
        skipLogoVisibility = Observable.fromCallable { loadingAnimationThemeProvider.theme }
            .map(SplashThemeFilter)
            .mergeWith(skipLogoVisibilityRelay)
            .observeOn(scheduler)
    }

    /**
     * The Intent for MainActivity: its source and destination, and the extras the destination reads
     * (TrampolineFragment).
     */
    private fun createIntent(navigation: SplashNavigation, skipAnimation: Boolean): Intent {
        // The when covers every SplashNavigation. OrderReview opens the tracker controller, and
        // the review screen itself travels inside OrderTrackerControllerParams.
        val destination = when (navigation) {
            SplashNavigation.Start -> MainActivity.Destination.START
            is SplashNavigation.Search -> MainActivity.Destination.SEARCH
            is SplashNavigation.OrderReview -> MainActivity.Destination.ORDER_TRACKER_CONTROLLER
            is SplashNavigation.OrderTrackerV2 -> MainActivity.Destination.ORDER_TRACKER_V2
            SplashNavigation.Restaurants -> MainActivity.Destination.RESTAURANTS
            SplashNavigation.OrderHistory -> MainActivity.Destination.ORDER_HISTORY
            SplashNavigation.ReferFriend -> MainActivity.Destination.INVITE_FRIENDS
            SplashNavigation.Rewards -> MainActivity.Destination.REWARDS
            SplashNavigation.GiftCards -> MainActivity.Destination.GIFT_CARDS
            is SplashNavigation.Partnerships -> MainActivity.Destination.PARTNERSHIPS
            SplashNavigation.YourAccount -> MainActivity.Destination.YOUR_ACCOUNT
            SplashNavigation.AccountSettings -> MainActivity.Destination.ACCOUNT_SETTINGS
            is SplashNavigation.SkipPayActivateLogin -> MainActivity.Destination.LOGIN
        }
        // Source.SPLASH tells MainActivity where the launch came from; destination-specific data
        // is added as extras below.
        return MainActivity.newIntent(context, MainActivity.Source.SPLASH, destination).apply {
            // Only Search, OrderTrackerV2, OrderReview and Partnerships carry extras of their own;
            // all others rely on the destination constant alone.
            when (navigation) {
                is SplashNavigation.Search -> putExtra(EXTRA_KEY_DEEP_LINK_SEARCH, navigation.searchParameters)
                is SplashNavigation.OrderTrackerV2 -> putExtra(
                    MainActivity.ORDER_TRACKER_EXTRA_V2,
                    OrderTrackerParams(
                        orderId = navigation.order.orderId,
                        orderNumber = navigation.order.orderNumber,
                        orderType = navigation.order.orderType,
                        customerCoordinates = navigation.order.coordinates,
                        fromSplash = true,
                        restaurantName = navigation.order.restaurantShortName,
                    )
                )
                is SplashNavigation.OrderReview -> putExtra(
                    MainActivity.ORDER_TRACKER_CONTROLLER_EXTRA,
                    OrderTrackerControllerParams(navigation.numberNumber, MainActivity.Destination.ORDER_REVIEW, false)
                )
                is SplashNavigation.Partnerships -> putExtra(EXTRA_KEY_DEEP_LINK_PARTNERSHIP_ID, navigation.partnershipId)
                else -> Unit
            }
            // The value is the class's toString, for example "class
            // ca.lorsazo.customer.features.splash.ui.SplashActivity", not a plain name.
            putExtra(COMING_FROM_SPLASH, SplashActivity::class.java.toString())
            putExtra(SKIP_HOME_TRANSITION, skipAnimation)
            // NEW_TASK with CLEAR_TOP removes any activities above an existing MainActivity, and
            // NO_ANIMATION suppresses the window transition.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
    }

    /**
     * Every branch yields an Observable of one destination. The fromCallable branches run their
     * queue task only when the returned Observable is subscribed, so queueing happens on the
     * destination pass. View, FreeDelivery, Pickup and CuisineDetail run a queue task first and
     * then map Unit to a destination through the given mapper.
     */
    fun getDestination(deepLinkAction: DeepLinkAction, startupInfo: StartupInfo, hasAddress: Boolean): Observable<SplashNavigation> =
        when (deepLinkAction) {
            is DeepLinkAction.View -> Observable.fromCallable(SplashViewModelImplCallable(this, deepLinkAction, 2))
                .map { Unit }
                .map(ViewActionNavigation(hasAddress, deepLinkAction, startupInfo))
            is DeepLinkAction.Search -> if (hasAddress) {
                // With an address the search opens directly; without one the search action is
                // queued instead and the user lands on Start.
                Observable.just(SplashNavigation.Search(SearchParameters(deepLinkAction.query, deepLinkAction.type)))
            } else {
                Observable.fromCallable(SplashViewModelImplCallable(this, deepLinkAction, 1))
                    .map { SplashNavigation.Start }
            }
            // These are queued and resolved after navigation, on Restaurants or on Start.
            DeepLinkAction.FreeDeliveryAction,
            DeepLinkAction.PickupAction,
            is DeepLinkAction.CuisineDetail -> Observable.fromCallable(SplashViewModelImplCallable(this, deepLinkAction, 0))
                .map { Unit }
                .map(RestaurantsNavigation(hasAddress))
            is DeepLinkAction.ShortcutNavigation -> Observable.just(mapShortCut(deepLinkAction, startupInfo.customer))
            is DeepLinkAction.ReferFriend -> preferences.saveReferralCode(deepLinkAction.code)
                .toObservable()
                .map { getDestinationFromOrderHistory(startupInfo, hasAddress) }
            is DeepLinkAction.Partnerships -> startupInfo.customer.fold(
                { queueAndStart(deepLinkAction, PartnershipNavigation) },
                { Observable.just(SplashNavigation.Partnerships(deepLinkAction.partnerId)) }
            )
            // Profile, Rewards, GiftCards and AccountSettings open directly for a present
            // customer; without one the action is queued and the given fallback maps the result.
            DeepLinkAction.Profile -> accountDestination(deepLinkAction, startupInfo, SplashNavigation.YourAccount, ProfileNavigation)
            DeepLinkAction.Rewards -> accountDestination(deepLinkAction, startupInfo, SplashNavigation.Rewards, RewardsNavigation)
            DeepLinkAction.GiftCards -> accountDestination(deepLinkAction, startupInfo, SplashNavigation.GiftCards, GiftCardsNavigation)
            DeepLinkAction.AccountSettings -> accountDestination(deepLinkAction, startupInfo, SplashNavigation.AccountSettings, AccountSettingsNavigation)
            is DeepLinkAction.SkipPayActivationDeepLinkAction -> startupInfo.customer.fold(
                { Observable.just(SplashNavigation.SkipPayActivateLogin(deepLinkAction.recipientId, deepLinkAction.inviteId)) },
                { queueAndStart(deepLinkAction, SearchNavigation) }
            )
            // The post-login action is always queued. In the branch above, SkipPayActivation is
            // the reverse of the account cases: no customer opens the login screen with recipient
            // and invite ids, while a present customer queues the action.
            DeepLinkAction.SkipPayActivationPostLoginAction -> queueAndStart(deepLinkAction, SearchNavigation)
            // With no deep link action, the destination comes from the active orders and last
            // order alone.
            DeepLinkAction.None -> Observable.just(getDestinationFromOrderHistory(startupInfo, hasAddress))
        }

    /**
     * A screen that needs an account opens when a customer is present; otherwise the action is
     * queued and the user goes to Start.
     */
    private fun accountDestination(
        action: DeepLinkAction,
        startupInfo: StartupInfo,
        destination: SplashNavigation,
        fallback: (Unit) -> SplashNavigation,
    ): Observable<SplashNavigation> =
        startupInfo.customer.fold({ queueAndStart(action, fallback) }, { Observable.just(destination) })

    /**
     * The callable runs on subscription; its result is replaced by Unit and passed to navigation.
     * An exception in the queue task reaches the subscriber as an error.
     */
    private fun queueAndStart(action: DeepLinkAction, navigation: (Unit) -> SplashNavigation): Observable<SplashNavigation> =
        Observable.fromCallable(SplashViewModelImplCallable(this, action, 3))
            .map { Unit }
            .map(navigation)

    /**
     * The when covers both shortcuts; each opens only with a present customer.
     */
    private fun mapShortCut(shortcut: DeepLinkAction.ShortcutNavigation, customer: Option<Customer>): SplashNavigation = when (shortcut) {
        // Shortcuts need a customer; without one they go to Start.
        DeepLinkAction.ShortcutNavigation.YourAccount -> customer.fold({ SplashNavigation.Start }, { SplashNavigation.YourAccount })
        DeepLinkAction.ShortcutNavigation.OrderHistory -> customer.fold({ SplashNavigation.Start }, { SplashNavigation.OrderHistory })
    }

    /**
     * customer None with hasAddress true still passes, because orFalse turns the missing value
     * into false. A customer whose address list is empty goes to Start.
     */
    private fun getDestinationFromOrderHistory(startupInfo: StartupInfo, hasAddress: Boolean): SplashNavigation {
        // Only a present customer with an empty address list goes to Start.
        if (hasAddress && !startupInfo.customer.map { it.addresses.isEmpty() }.orFalse()) {
            // 0 active orders: OrderReview when the last order needs review, else Restaurants;
            // 1: its tracker; 2 or more: OrderHistory.
            return when (startupInfo.activeOrders.size) {
                // Example: no active orders, last order needing review and a present customer
                // gives OrderReview(customer.id, lastOrder.number). The same without a customer,
                // or a last order that needs no review, gives Restaurants.
                0 -> startupInfo.lastOrder.filter { it.needsReview }
                    .flatMap { lastOrder ->
                        startupInfo.customer.map { customer ->
                            SplashNavigation.OrderReview(customer.id, lastOrder.number) as SplashNavigation
                        }
                    }
                    .getOrElse { SplashNavigation.Restaurants }
                // size is exactly 1 here, so first() cannot fail.
                1 -> SplashNavigation.OrderTrackerV2(startupInfo.activeOrders.first())
                else -> SplashNavigation.OrderHistory
            }
        }
        // Reached when hasAddress is false or the customer's address list is empty.
        return SplashNavigation.Start
    }

    /**
     * Loads the startup info, then registers the push token, saves the config and runs the
     * customer tasks together. A failure comes back as a Left.
     */
    fun runStartupTasks(): Single<Either<Throwable, StartupInfo>> =
        authentication.getStartupInfo(deepLinks.getReferralCode())
            .flatMap { result ->
                result.fold(
                    { error -> Single.just<Either<Throwable, Option<StartupInfo>>>(Either.Left(error as? Throwable ?: IllegalStateException(error.toString()))) },
                    {
                        // On success the value comes from cachedStartupInfo's first emission, not
                        // from the fetch result. If that stream completes without a value,
                        // firstOrError fails and onErrorReturn turns the failure into a Left.
                        authentication.cachedStartupInfo.firstOrError()
                            .map { Either.Right(it) as Either<Throwable, Option<StartupInfo>> }
                    }
                )
            }
            .flatMap { result ->
                when (val info = FlattenEitherOption(result)) {
                    is None -> Single.just<Either<Throwable, StartupInfo>>(result.fold({ Either.Left(it) }, { Either.Left(IllegalStateException("No startup info")) }))
                    is Some -> RunStartupTasks1(this)(info.t).map { Either.Right(it) as Either<Throwable, StartupInfo> }
                }
            }
            .onErrorReturn { Either.Left(it) }
            .doOnSuccess {
                // A failed startup clears the offers, since a Left maps to the empty list.
                marketingTiles.setUserOffers(it.map { info -> info.offers }.getOrElse { listOf() })
                // Runs after both success and failure, because errors were turned into Left before
                // doOnSuccess.
                orderManager.loadCurrentAddress()
                // Launched in viewModelScope, so it is cancelled when the view model is cleared.
                viewModelScope.launch { runStartupTasksDelay(this@SplashViewModelImpl) }
            }

    /**
     * The address is the closest valid one, then the default, then the first in the list. The
     * cart is recreated alongside the locale and notification updates.
     */
    fun runCustomerTasks(customer: Customer): Single<Unit> =
        Single.zip<Unit, Unit, Unit, Unit, Tuple4<Unit, Unit, Unit, Unit>>(
            locations.findClosestValidAddress(customer.addresses)
                .map<Option<Address>> { it.toOption().flatMap { address -> address } }
                .flatMap { closest ->
                    closest.or(Option.fromNullable(customer.defaultAddress))
                        .or(Option.fromNullable(customer.addresses.firstOrNull()))
                        .fold(
                            { Single.just(Unit) },
                            { address -> authentication.setCurrentAddress(address).map { Unit }.first(Unit) }
                        )
                },
            authentication.updateLocaleIfNeeded(customer),
            authentication.updateNotificationsIfNeeded(customer),
            orderManager.recreateCartOnStartup(customer),
            RunCustomerTasksZip<Unit, Unit, Unit, Unit, Tuple4<Unit, Unit, Unit, Unit>>()
        )
            .map { Unit }
            .doOnSuccess {
                // These side effects run only when every task succeeds.
                trackPayload(Identify(AuthType.AUTO, None, customer))
                // Runs only after all four zipped tasks succeed. Identify is tracked before the
                // customer is stored, then tracking runs and restaurants are refreshed.
                authentication.updateCustomer(customer)
                authentication.trackCustomerIfNeeded(customer)
                restaurantService.refreshRestaurants()
            }

    companion object {
        /**
         * Extra keys put on the MainActivity Intent by createIntent; the readers must use the same
         * strings.
         */
        const val COMING_FROM_SPLASH = "comingFromSplash"
        const val SKIP_HOME_TRANSITION = "skipHomeTransition"
        /**
         * Carries the SearchParameters of a Search navigation.
         */
        const val EXTRA_KEY_DEEP_LINK_SEARCH = "DEEP_LINK_SEARCH"
        /**
         * Carries the partner id of a Partnerships navigation.
         */
        const val EXTRA_KEY_DEEP_LINK_PARTNERSHIP_ID = "DEEP_LINK_PARTNERSHIP_ID"

        /**
         * Every queue task below ends here, adding the action to queuedActions, which the next
         * destination pass reads and clears.
         */
        private fun queue(viewModel: SplashViewModelImpl, action: DeepLinkAction) =
            viewModel.queuedActions.queueDeepLinkAction(action)

        // The deferred queue tasks that SplashViewModelImplCallable runs, one for each call site.
        @JvmStatic
        fun runStartupTasksAfterCloseTask8(viewModel: SplashViewModelImpl, action: DeepLinkAction) = queue(viewModel, action)

        /**
         * Same as the task above: it only queues the action.
         */
        @JvmStatic
        fun runStartupTasksAfterCloseTask9(viewModel: SplashViewModelImpl, action: DeepLinkAction) = queue(viewModel, action)

        /**
         * Same as the task above: it only queues the action.
         */
        @JvmStatic
        fun runStartupTasksAfterCloseTask12(viewModel: SplashViewModelImpl, action: DeepLinkAction) = queue(viewModel, action)

        /**
         * Same as the task above: it only queues the action.
         */
        @JvmStatic
        fun runStartupTasksAfterCloseTask13(viewModel: SplashViewModelImpl, action: DeepLinkAction) = queue(viewModel, action)

        /**
         * Same as the task above: it only queues the action.
         */
        @JvmStatic
        fun runStartupTasksAfterCloseTask17(viewModel: SplashViewModelImpl, action: DeepLinkAction) = queue(viewModel, action)

        /**
         * Returns whatever function gives for value, without checking its type.
         */
        @JvmStatic
        fun runStartupTasksAfterCloseFilter(value: Any, function: (Any) -> Boolean): Boolean = function(value)
    }
}
