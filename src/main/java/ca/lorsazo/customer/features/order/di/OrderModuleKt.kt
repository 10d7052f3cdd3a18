/*
 * Wires the order feature into Koin dependency injection. It registers data-layer services,
 * preferences and managers, and it registers the order screens' view models. Every dependency is
 * resolved with get(), either by type or by a named qualifier from Names. The data definitions use
 * the IO scheduler. Most view models take the androidMain scheduler, and the order history view
 * model takes both. Only orderModule is public, so the two private modules reach the application
 * solely through its includes call.
 */
package ca.lorsazo.customer.features.order.di

import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Holds the data-layer bindings that orderViewModelModule and other modules pull by type.
 */
private val orderDataModule: Module = module() {
  // factory, not single, so each injection site gets a new OrderPreferences over the same
  // SharedPreferences instance that Koin provides.
  factory<ca.lorsazo.customer.features.order.data.preferences.IOrderPreferences>() {
    val preferences: android.content.SharedPreferences = get()
    // The Names.IO qualifier picks one of several registered Scheduler bindings. An unqualified
    // get<Scheduler>() would not choose between them by name.
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.IO)
    ca.lorsazo.customer.features.order.data.preferences.OrderPreferences(preferences, scheduler)
  }
  // The service is a singleton and is handed the application-wide CompositeDisposable, so any
  // subscriptions it adds there are tied to that shared container rather than to a screen.
  single<ca.lorsazo.customer.features.order.data.OrderParamsService>() {
    val disposable: io.reactivex.disposables.CompositeDisposable = get<io.reactivex.disposables.CompositeDisposable>(ca.lorsazo.customer.core_android.di.Names.applicationDisposable)
    ca.lorsazo.customer.features.order.data.OrderParamServiceImpl(disposable)
  }
  // The single constructor argument is resolved by its declared parameter type from whatever
  // module binds it.
  single<ca.lorsazo.customer.features.order.data.OrderSearchService>() {
    ca.lorsazo.customer.features.order.data.OrderSearchServiceImpl(get())
  }
  // Exposes the object returned by the static getSharedManager() through Koin, so the shared
  // manager and injected consumers refer to the same instance.
  single<com.lorretor.lorsazo_android.managers.OrderManager>() {
    com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager()
  }
  // Two different types are named OrderManager here. Koin keys definitions by class, so this
  // binding and the one above do not collide. This one receives the other as its first argument.
  single<ca.lorsazo.customer.features.order.data.OrderManager>() {
    // The explicit type annotation makes get() resolve the binding declared above rather than this
    // definition's own type.
    val manager: com.lorretor.lorsazo_android.managers.OrderManager = get()
    val customer: ca.lorsazo.customer.services.network.GatewayCustomer = get()
    val network: ca.lorsazo.customer.services.network.LegacyNetwork = get()
    val preferences: ca.lorsazo.customer.preferences.Preferences = get()
    val authenticationPreferences: ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences = get()
    val addressPreferences: ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences = get()
    val cartPreferences: ca.lorsazo.customer.features.cart.data.ICartPreferences = get()
    val cartBridge: ca.lorsazo.customer.features.cart.data.ICartBridge = get()
    // The requested-time and order-type providers, the cart preferences and the cart bridge all
    // come from other feature modules. Those modules must be loaded alongside orderModule, or
    // resolving this singleton fails at first use.
    val requestedTimeProvider: ca.lorsazo.customer.cart.concrete.data.provider.IRequestedTimeProvider = get()
    val orderTypeProvider: ca.lorsazo.customer.cart.concrete.data.provider.IOrderTypeProvider = get()
    val disposable: io.reactivex.disposables.CompositeDisposable = get<io.reactivex.disposables.CompositeDisposable>(ca.lorsazo.customer.core_android.di.Names.applicationDisposable)
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.IO)
    // Arguments are passed positionally, so their order must match OrderManagerImpl's constructor.
    // Reordering two parameters of the same type would compile but swap their roles.
    ca.lorsazo.customer.features.order.data.OrderManagerImpl(manager, customer, network, preferences, authenticationPreferences, addressPreferences, cartPreferences, cartBridge, requestedTimeProvider, orderTypeProvider, disposable, scheduler)
  }
  // The singleton wraps one dependency resolved by the constructor parameter's type.
  single<ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider>() {
    ca.lorsazo.customer.features.order.HideReorderButtonRemoteConfigProvider(get())
  }
}

/**
 * Each viewModel definition is created through the Android ViewModel machinery, so one instance is
 * kept per owner and survives configuration changes instead of being rebuilt on every injection.
 */
private val orderViewModelModule: Module = module() {
  // Uses the androidMain scheduler, unlike the data layer's IO scheduler, so emissions observed
  // through it are delivered on the main thread.
  viewModel<ca.lorsazo.customer.features.order.ui.param.OrderParamsViewModel>() {
    val permissions: ca.lorsazo.customer.features.permissions.notifications.data.Permissions = get()
    val addressPreferences: ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences = get()
    val authentication: ca.lorsazo.customer.features.authentication.data.Authentication = get()
    val network: ca.lorsazo.customer.services.network.LegacyNetwork = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.order.ui.param.OrderParamsViewModelImpl(permissions, addressPreferences, authentication, network, scheduler)
  }
  // The OrderCancelledParams value is not in the container. It comes from the parameters the
  // caller passes when requesting the view model, and component1() reads the first of them, so the
  // caller must supply one of that type first.
  viewModel<ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModel>() { params ->
    val cancelledParams: ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams = params.component1()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModelImpl(scheduler, resources, cancelledParams)
  }
  // The data-layer OrderManager is resolved here as a singleton, so this view model shares its
  // instance with the search-bar view model below.
  viewModel<ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModel>() {
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    val formatter: ca.lorsazo.customer.extras.utilities.Formatter = get()
    val dateFormatter: ca.lorsazo.customer.core_android.formatters.date.IDateFormatter = get()
    val currencyFormatter: ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter = get()
    val authenticationPreferences: ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences = get()
    val orderManager: ca.lorsazo.customer.features.order.data.OrderManager = get()
    val queuedActions: ca.lorsazo.customer.services.deeplink.QueuedActions = get()
    val network: ca.lorsazo.customer.services.network.LegacyNetwork = get()
    val remoteConfigService: ca.lorsazo.customer.remote.config.RemoteConfigService = get()
    val restaurantService: ca.lorsazo.customer.features.restaurants.data.RestaurantService = get()
    val orderSearchService: ca.lorsazo.customer.features.order.data.OrderSearchService = get()
    val authentication: ca.lorsazo.customer.features.authentication.data.Authentication = get()
    val environment: common.services.Environment = get()
    val networkLoadManager: ca.lorsazo.customer.services.network.NetworkLoadManager = get()
    val mainScheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    // Only this view model receives both schedulers, androidMain and IO, and they are passed as
    // separate arguments in that order.
    val ioScheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.IO)
    val cookieConsentPendingUseCase: ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase = get()
    val hideReorderButtonProvider: ca.lorsazo.customer.features.order.IHideReorderButtonRemoteConfigProvider = get()
    val restaurantOffersRepository: ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository = get()
    val analytics: ca.lorsazo.customer.analytics.SkipAnalytics = get()
    // There are twenty positional arguments. Both schedulers share the Scheduler type, so swapping
    // mainScheduler and ioScheduler would still compile.
    ca.lorsazo.customer.features.order.ui.history.OrderHistoryViewModelImpl(resources, formatter, dateFormatter, currencyFormatter, authenticationPreferences, orderManager, queuedActions, network, remoteConfigService, restaurantService, orderSearchService, authentication, environment, networkLoadManager, mainScheduler, ioScheduler, cookieConsentPendingUseCase, hideReorderButtonProvider, restaurantOffersRepository, analytics)
  }
  // Unlike the history view model, it takes the general Preferences and no network or search
  // service, though it shares the same singleton OrderManager.
  viewModel<ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModel>() {
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    val formatter: ca.lorsazo.customer.extras.utilities.Formatter = get()
    val preferences: ca.lorsazo.customer.preferences.Preferences = get()
    val orderManager: ca.lorsazo.customer.features.order.data.OrderManager = get()
    val queuedActions: ca.lorsazo.customer.services.deeplink.QueuedActions = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.order.ui.history.OrderHistorySearchBarViewModelImpl(resources, formatter, preferences, orderManager, queuedActions, scheduler)
  }
  // The OrderIssueType comes from the caller's first injection parameter. The chat, customer and
  // formatter dependencies come from the container.
  viewModel<ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel>() { params ->
    val orderIssueType: ca.lorsazo.customer.features.order.model.OrderIssueType = params.component1()
    val customer: ca.lorsazo.customer.services.network.GatewayCustomer = get()
    val authenticationPreferences: ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences = get()
    val chatInfoService: ca.lorsazo.customer.features.chat.data.ChatInfoService = get()
    val formatter: ca.lorsazo.customer.extras.utilities.Formatter = get()
    val dateFormatter: ca.lorsazo.customer.core_android.formatters.date.IDateFormatter = get()
    val currencyFormatter: ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter = get()
    val missingItemsRequest: ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModelImpl(customer, authenticationPreferences, chatInfoService, formatter, dateFormatter, currencyFormatter, missingItemsRequest, scheduler, orderIssueType)
  }
  // Registers a view model whose type lives in the com.lorretor package inside this order module,
  // built from Resources, GatewayCustomer and the main scheduler.
  viewModel<com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModel>() {
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    val customer: ca.lorsazo.customer.services.network.GatewayCustomer = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModelImpl(resources, customer, scheduler)
  }
  // The definition needs only the main scheduler and no caller parameters.
  viewModel<ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModel>() {
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModelImpl(scheduler)
  }
  // Like ReorderDialogViewModel, it depends only on the androidMain scheduler.
  viewModel<ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerV2ViewModel>() {
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.order.ui.raf.RafTileOrderTrackerV2ViewModelImpl(scheduler)
  }
  // Needs an OrderIssueType as the first caller parameter, like the other missing-items view
  // models. Here it is passed seventh, after the scheduler, matching the Impl constructor's order.
  viewModel<ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel>() { params ->
    val orderIssueType: ca.lorsazo.customer.features.order.model.OrderIssueType = params.component1()
    val customer: ca.lorsazo.customer.services.network.GatewayCustomer = get()
    val formatter: ca.lorsazo.customer.extras.utilities.Formatter = get()
    val dateFormatter: ca.lorsazo.customer.core_android.formatters.date.IDateFormatter = get()
    val currencyFormatter: ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter = get()
    val missingItemsRequest: ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    val remoteConfigService: ca.lorsazo.customer.remote.config.RemoteConfigService = get()
    ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModelImpl(customer, formatter, dateFormatter, currencyFormatter, missingItemsRequest, scheduler, orderIssueType, resources, remoteConfigService)
  }
  // The OrderIssueType is again taken from the caller's first parameter and passed as the last
  // constructor argument.
  viewModel<ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel>() { params ->
    val orderIssueType: ca.lorsazo.customer.features.order.model.OrderIssueType = params.component1()
    val resources: ca.lorsazo.customer.core_android.utils.Resources = get()
    val missingItemsRequest: ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest = get()
    val scheduler: io.reactivex.Scheduler = get<io.reactivex.Scheduler>(ca.lorsazo.customer.core_android.di.Names.androidMain)
    ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModelImpl(resources, missingItemsRequest, scheduler, orderIssueType)
  }
}

/**
 * The public entry point: loading orderModule loads both private modules through includes.
 */
public val orderModule: Module = module() {
  includes(orderDataModule, orderViewModelModule)
}
