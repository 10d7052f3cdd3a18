/*
 * Decides where the splash screen sends the user at launch and which dialogs it shows on the way.
 * An update check runs first, and only an Undetermined or NotRequired status starts the startup
 * chain. That chain needs Play Services to be available, reads the deep link action, and either
 * reuses cached startup info or runs the network startup tasks. Internal relays carry the result:
 * failures open the connection error dialog, and successes are combined with any queued deep link
 * action and the logged-in flag to choose a SplashNavigation. Every output except
 * finishApplication is observed on the injected scheduler.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.or
import arrow.instances.option.monad.flatten
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.flattenLeft
import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.toSingle
import io.reactivex.Observable.just
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.LastOrder
import ca.lorsazo.customer.model.StartupInfo
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.DeepLinks
import ca.lorsazo.customer.services.DelayedAction.DeepLinkAction
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.MarketingTiles
import ca.lorsazo.customer.services.Notifications
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.PlayServices
import ca.lorsazo.customer.services.PlayServicesStatus
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.UpdateService
import ca.lorsazo.customer.services.UpdateStatus
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.analytics.payloads.Identify
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.Singles
import kotlin.Pair
import kotlin.Unit

class SplashViewModelImpl(
    private val preferences: Preferences,
    private val authentication: Authentication,
    private val locations: Locations,
    private val notifications: Notifications,
    private val deepLinks: DeepLinks,
    private val oderManager: OrderManager,
    private val marketingTiles: MarketingTiles,
    private val playServices: PlayServices,
    private val updateService: UpdateService,
    private val restaurantService: RestaurantService,
    private val queuedActions: QueuedActions,
    private val isDeepLinkStartAppOpen: Boolean,
    scheduler: Scheduler
) : SplashViewModel() {

    /**
     * The update check below also feeds startupTasksTriggeredRelay, so a UI trigger and a passing
     * update check start the same chain.
     */
    private val startupTasksTriggeredRelay: PublishRelay<Unit> = PublishRelay.create()
    private val cancelButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val checkForUpdatesRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The Boolean is true only when cached startup info was reused for a deep-link launch, and it
     * travels with the destination as the skip-animation flag.
     */
    private val navigateToRelay: PublishRelay<Pair<SplashNavigation, Boolean>> = PublishRelay.create()
    private val finishApplicationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showUpdateDialogRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val showInAppUpdateRelay: PublishRelay<UpdateStatus.UpdateRequired.InApp> = PublishRelay.create()

    override val startupTasksTriggered: Consumer<Unit>
    override val retryButtonClicked: Consumer<Unit>
    override val cancelButtonClicked: Consumer<Unit>
    override val checkForUpdates: Consumer<Unit>

    override val navigateTo: Observable<Pair<SplashNavigation, Boolean>>
    override val finishApplication: Observable<Unit>
    override val showConnectionDialogError: Observable<Unit>
    override val showUpdateDialog: Observable<Boolean>
    override val showInAppUpdate: Observable<UpdateStatus.UpdateRequired.InApp>
    override val showPlayServicesErrorDialog: Observable<Int>

    init {
        // Gets the customer of every startup info that reaches findDestination and is used only to
        // capture the logged-in user id.
        val customerRelay = PublishRelay.create<Option<Customer>>()

        // startWith(Unit) runs one check at construction without waiting for checkForUpdates.
        // switchMapSingle drops a pending check when a newer request arrives, so only the latest
        // status is acted on.
        disposables += checkForUpdatesRelay
            .startWith(Unit)
            .switchMapSingle { updateService.updateStatus }
            .observeOn(scheduler)
            .subscribe {
                // Undetermined proceeds just like NotRequired. The two UpdateRequired cases show a
                // dialog and do not start the startup tasks.
                when (it) {
                    UpdateStatus.Undetermined,
                    UpdateStatus.NotRequired -> startupTasksTriggeredRelay.accept(Unit)
                    is UpdateStatus.UpdateRequired.Regular -> showUpdateDialogRelay.accept(it.isForced)
                    is UpdateStatus.UpdateRequired.InApp -> showInAppUpdateRelay.accept(it)
                }.exhaustive
            }

        // Pairs the result of runStartupTasks with the deep link action that was read before the
        // run started.
        val startUpResult = PublishRelay.create<Pair<Either<ConnectivityProblem, StartupInfo>, DeepLinkAction>>()
        // Startup info, deep link action and whether to skip the splash animation
        val findDestination = PublishRelay.create<Tuple3<StartupInfo, DeepLinkAction, Boolean>>()
        // switchMap drops a startup run that is still in flight when a newer action arrives, for
        // example after a quick retry.
        val runRegularStart = PublishRelay.create<DeepLinkAction>()

        disposables += runRegularStart
            .switchMap { action ->
                runStartupTasks().toObservable().map { it to action }
            }
            .subscribe(startUpResult)

        // The Play Services status is read again on every trigger, and nothing happens unless it
        // is Available. withLatestFrom drops any trigger that comes before cachedStartupInfo has
        // emitted once.
        disposables += startupTasksTriggeredRelay
            .filter { playServices.getStatus() == PlayServicesStatus.Available }
            .switchMap { Observable.fromCallable { deepLinks.getAction() } }
            .withLatestFrom(authentication.cachedStartupInfo) { action, startup ->
                action to startup.filter { isDeepLinkStartAppOpen }
            }
            .subscribe { (action, startup) ->
                // A deep link start reuses the cached startup info instead of running the startup tasks
                when (startup) {
                    // When isDeepLinkStartAppOpen is false the filter above turns the cached info
                    // into None, so the regular start runs. With the flag true and Some(info)
                    // cached, the result is Tuple3(info, action, true).
                    None -> runRegularStart.accept(action)
                    is Some -> findDestination.accept(Tuple3(startup.t, action, true))
                }
            }

        // Right results continue with skipAnimation false. Left results become None and are
        // dropped by flatten.
        disposables += startUpResult
            .map { (result, action) -> result.toOption().map { Tuple3(it, action, false) } }
            .flatten()
            .subscribe(findDestination)

        // A second subscriber on the same relay: every value that passes flattenLeft opens the
        // connection error dialog.
        disposables += startUpResult
            .map { (result, _) -> result }
            .flattenLeft()
            .subscribe { showConnectionErrorDialogRelay.accept(Unit) }

        // startWith(None) gives withLatestFrom a value even if nothing was ever queued.
        // isUserLoggedIn must emit before a destination arrives, or that destination is dropped.
        // The queue is cleared before getDestination runs, and several handlers queue the action
        // again, so it stays available after this screen.
        disposables += findDestination
            .withLatestFrom(
                queuedActions.pendingDeepLinkActions.startWith(None),
                preferences.isUserLoggedIn
            )
            .doOnNext { queuedActions.clearDeepLinkActions() }
            .flatMap { (destination, queued, isLoggedIn) ->
                val (startup, deepLink, skipAnimation) = destination
                // Side effect inside flatMap: it runs once for each destination before the action
                // is resolved.
                customerRelay.accept(startup.customer)
                // A queued action wins over this launch's action. For example, a queued Search
                // with a current None is handled as Search.
                when (queued) {
                    None -> getDestination(deepLink, startup, isLoggedIn)
                    is Some -> getDestination(queued.t, startup, isLoggedIn)
                }.map {
                    // Keeps the skip-animation flag with the chosen navigation, in the shape
                    // navigateToRelay expects.
                    it to skipAnimation
                }
            }
            .subscribe(navigateToRelay)

        // Cancel finishes the application directly, with no cleanup step in between.
        disposables += cancelButtonClickedRelay
            .subscribe(finishApplicationRelay)

        // flatten skips startups without a customer, and each customer id that remains is captured
        // as UserAlreadyLoggedIn.
        customerRelay
            .flatten()
            .map { it.id }
            .capture { GoogleTagManager.Capture.UserAlreadyLoggedIn(it) }

        startupTasksTriggered = startupTasksTriggeredRelay
        // Retry shares the trigger consumer, so it restarts from the Play Services check and skips
        // the update check.
        retryButtonClicked = startupTasksTriggered
        cancelButtonClicked = cancelButtonClickedRelay
        checkForUpdates = checkForUpdatesRelay

        navigateTo = navigateToRelay.observeOn(scheduler)
        // Not moved to the scheduler, so it emits on the thread that pushed into
        // cancelButtonClicked.
        finishApplication = finishApplicationRelay
        showConnectionDialogError = showConnectionErrorDialogRelay.observeOn(scheduler)
        showUpdateDialog = showUpdateDialogRelay.observeOn(scheduler)
        showInAppUpdate = showInAppUpdateRelay.observeOn(scheduler)
        // The status is read once at construction. The stream emits the error code only for
        // NotValid and completes empty for Available.
        showPlayServicesErrorDialog = Observable.just(playServices.getStatus())
            .flatMap { status ->
                when (status) {
                    is PlayServicesStatus.Available -> Observable.empty<Int>()
                    is PlayServicesStatus.NotValid -> Observable.just(status.error)
                }
            }.observeOn(scheduler)
    }

    /**
     * The hasAddress argument gets the isUserLoggedIn value from findDestination. View,
     * FreeDelivery, Pickup and CuisineDetail actions are queued for later screens. A non-empty
     * Search query is queued only when hasAddress is false.
     */
    private fun getDestination(deepLinkAction: DeepLinkAction, startupInfo: StartupInfo, hasAddress: Boolean): Observable<SplashNavigation> =
            when (deepLinkAction) {
                is DeepLinkAction.View -> handleViewAction(deepLinkAction, startupInfo, hasAddress)
                is DeepLinkAction.Search -> handleSearch(deepLinkAction, hasAddress)
                // Each of these is queued, then routes to Restaurants when hasAddress is true and
                // to Start otherwise.
                DeepLinkAction.FreeDeliveryAction,
                DeepLinkAction.PickupAction,
                is DeepLinkAction.CuisineDetail -> handleRestaurants(deepLinkAction, hasAddress)
                is DeepLinkAction.ShortcutNavigation -> just(mapShortCut(deepLinkAction, startupInfo.customer))
                is DeepLinkAction.ReferFriend -> preferences.saveReferralCode(deepLinkAction.code)
                        .toObservable()
                        .map { getDestinationFromOrderHistory(startupInfo, hasAddress) }
                // With no deep link, the destination depends only on active orders and the last
                // order.
                DeepLinkAction.None -> just(getDestinationFromOrderHistory(startupInfo, hasAddress))
            }

    /**
     * fromCallable queues the action on subscription, so the queueing comes before the navigation
     * value.
     */
    private fun handleRestaurants(deepLinkAction: DeepLinkAction, hasAddress: Boolean) =
            Observable.fromCallable { queuedActions.queueDeepLinkAction(deepLinkAction) }
                    .map { if (hasAddress) SplashNavigation.Restaurants else SplashNavigation.Start }

    /**
     * A search with hasAddress true goes straight to Search with its query and is not queued.
     */
    private fun handleSearch(searchAction: DeepLinkAction.Search, hasAddress: Boolean): Observable<SplashNavigation> =
            if (hasAddress) {
                just(SplashNavigation.Search(searchAction.query))
            } else {
                Observable.fromCallable { queuedActions.queueDeepLinkAction(searchAction) }
                        .map<SplashNavigation> { SplashNavigation.Start }
            }

    /**
     * The action is always queued first. For example, hasAddress true, accountRequired true and no
     * customer gives Start, while accountRequired false gives Restaurants.
     */
    private fun handleViewAction(viewAction: DeepLinkAction.View, startupInfo: StartupInfo, hasAddress: Boolean): Observable<SplashNavigation> =
        Observable.fromCallable { queuedActions.queueDeepLinkAction(viewAction) }
                .map {
                    if (hasAddress && (!viewAction.accountRequired || startupInfo.customer.isDefined())) {
                        SplashNavigation.Restaurants
                    } else {
                        SplashNavigation.Start
                    }
                }

    /**
     * Both shortcuts need a customer and fall back to Start without one.
     */
    private fun mapShortCut(shortcut: DeepLinkAction.ShortcutNavigation, customer: Option<Customer>): SplashNavigation = when (shortcut) {
        DeepLinkAction.ShortcutNavigation.YourAccount -> customer.fold({ SplashNavigation.Start }, { SplashNavigation.YourAccount })
        DeepLinkAction.ShortcutNavigation.OrderHistory -> customer.fold({ SplashNavigation.Start }, { SplashNavigation.OrderHistory })
    }

    /**
     * A missing customer maps to orFalse, so a guest passes this check. Only a customer with an
     * empty address list, or hasAddress false, is sent to Start.
     */
    private fun getDestinationFromOrderHistory(startupInfo: StartupInfo, hasAddress: Boolean): SplashNavigation {
        if (hasAddress && !startupInfo.customer.map { it.addresses.isEmpty() }.orFalse()) {
            // Examples: 0 active orders, a last order needing review and a customer give
            // OrderReview. The same case without a customer gives Restaurants. 1 active order
            // gives OrderTracker, and 2 or more give OrderHistory.
            return when (startupInfo.activeOrders.size) {
                0 -> startupInfo.lastOrder.filter(LastOrder::needsReview)
                        .flatMap { lastOrder ->
                            startupInfo.customer.map { customer ->
                                SplashNavigation.OrderReview(customer.id, lastOrder.number) as SplashNavigation
                            }
                        }
                        .getOrElse { SplashNavigation.Restaurants }
                1 -> SplashNavigation.OrderTracker(startupInfo.activeOrders.first())
                else -> SplashNavigation.OrderHistory
            }
        }
        return SplashNavigation.Start
    }

    /**
     * On a Right result, push registration, config saving and the customer tasks must all finish
     * before startupInfo is passed on. A Left result skips them.
     */
    private fun runStartupTasks(): Single<Either<ConnectivityProblem, StartupInfo>> =
        authentication.getStartupInfo(deepLinks.getReferralCode())
                .flatMapRight { startupInfo ->
                    Singles.zip(
                        notifications.registerPushToken(startupInfo.customer.map { it.id }),
                        preferences.saveCustomerConfig(startupInfo.config),
                        startupInfo.customer.fold(
                            { Single.just(Unit) },
                            { customer -> runCustomerTasks(customer) }
                        )
                    ).map { startupInfo }
                }
                .doOnSuccess {
                    // doOnSuccess also runs for a Left result. In that case the offers fall back
                    // to an empty list and the other two calls still happen.
                    marketingTiles.setUserOffers(it.map { it.offers }.getOrElse { listOf() })
                    oderManager.loadCurrentAddress()
                    marketingTiles.syncWithBraze()
                }

    /**
     * The current address falls back from the closest valid address to customer.defaultAddress,
     * then to the first address. If none exists, nothing is saved.
     */
    private fun runCustomerTasks(customer: Customer): Single<Unit> =
            Singles.zip(
                    locations.findClosestValidAddress(customer.addresses)
                            .map { it.toOption().flatten() }
                            .flatMap { closest ->
                                closest.or(customer.defaultAddress)
                                    .or(customer.addresses.firstOption())
                                    .fold(
                                        { Single.just(Unit) },
                                        { preferences.setCurrentAddress(it).toSingle(Unit) }
                                    )
                            },
                    authentication.updateLocaleIfNeeded(customer),
                    authentication.updateNotificationsIfNeeded(customer)
            )
                    .flatMap { oderManager.recreateCartOnStartup(customer) }
                    .doOnSuccess {
                        // These run only after the cart is recreated, which itself waits for the
                        // address, locale and notification updates.
                        trackPayload(Identify(AuthType.AUTO, None, customer))
                        authentication.updateCustomer(customer)
                        authentication.trackCustomerIfNeeded(customer)
                        restaurantService.refreshRestaurants()
                    }
}
