/*
 * Registers the app's base bindings on a Koin module, pairing each type with a ready-made
 * definition object. `single` bindings give one shared instance per container, and `factory`
 * bindings build a fresh instance on every lookup. Three `Scheduler` bindings and one
 * `CompositeDisposable` carry named qualifiers from `Names`. All other bindings are keyed by type
 * alone. Koin singletons are created on first resolution, so dependencies between these
 * definitions are resolved then, not in the order they are listed.
 */
package ca.lorsazo.customer.di

import android.content.SharedPreferences
import ca.lorsazo.customer.analytics.bridge.IAnalyticsFirebaseProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsGatewayRestaurantProvider
import ca.lorsazo.customer.analytics.bridge.IAnalyticsPreferencesProvider
import ca.lorsazo.customer.application.ApplicationBehaviourService
import ca.lorsazo.customer.base.viewmodel.IOperationsViewModel
import ca.lorsazo.customer.core_android.caching.InMemoryStore
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.AnimationService
import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.PrefetchImage
import ca.lorsazo.customer.extras.utilities.UpdateService
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationPattern
import ca.lorsazo.customer.extras.utilities.url.IUrlResolver
import ca.lorsazo.customer.favourites.api.usecase.IFavouritesParamsProvider
import ca.lorsazo.customer.features.address.provider.IAddressPreferencesProvider
import ca.lorsazo.customer.features.authentication.data.user.IUserSharedPreferences
import ca.lorsazo.customer.features.other.ui.AnimatedBottomSheetViewModel
import ca.lorsazo.customer.features.registration.modules.IUserSession
import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.network.interceptors.headerpropagation.HeaderPropagationProvider
import ca.lorsazo.customer.network.interceptors.headers.IConfigProvider
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.network.providers.INetworkProvider
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.DeepLinks
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.environment.DeveloperOptionsService
import ca.lorsazo.customer.services.preferences.IEnvironmentPreferences
import ca.lorsazo.customer.services.preferences.Listener
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import org.koin.core.module.Module

// Registers the application's base singletons and factories in the root scope.
internal object BaseDIModuleBlock : (Module) -> Unit {
    /**
     * Each call registers the whole set again, so applying this block twice to one module repeats
     * every binding. Implementing the `(Module) -> Unit` function type lets the object be passed
     * wherever a module-configuring function is expected.
     */
    override fun invoke(module: Module): Unit {
        // The IO, computation and androidMain bindings share the `Scheduler` type, so the
        // qualifier is the only thing keeping them apart. A consumer must ask for the same
        // qualifier to get the intended scheduler.
        val io = Names.IO
        val ioSchedulerFactory = IoSchedulerDefinition
        module.single<Scheduler>(io, definition = ioSchedulerFactory)
        val computation = Names.computation
        val computationSchedulerFactory = ComputationSchedulerDefinition
        module.single<Scheduler>(computation, definition = computationSchedulerFactory)
        // Registered as a singleton under its own qualifier, so every consumer asking for
        // `applicationDisposable` adds to one container. Subscriptions placed there live as long
        // as that instance unless it is cleared or disposed.
        val applicationDisposable = Names.applicationDisposable
        val compositeDisposableFactory = CompositeDisposableDefinition
        module.single<CompositeDisposable>(applicationDisposable, definition = compositeDisposableFactory)
        val androidMain = Names.androidMain
        // The binding is found by the `androidMain` qualifier, not by the definition object's
        // name, so renaming the definition does not change how consumers resolve it.
        val androidMainSchedulerFactory = FastPathSchedulerDefinition
        module.single<Scheduler>(androidMain, definition = androidMainSchedulerFactory)
        // This is the only `SharedPreferences` binding here and it has no qualifier, so every
        // unqualified lookup of that type receives this one instance.
        val sharedPreferencesFactory = SharedPreferencesDefinition
        module.single<SharedPreferences>(definition = sharedPreferencesFactory)
        val coroutineContextsFactory = CoroutineContextsDefinition
        module.single<CoroutineContexts>(definition = coroutineContextsFactory)
        // The network-related providers below are singletons. Any state they hold, such as
        // propagated headers or user identity, is shared by every component that resolves them.
        val headerPropagationProviderFactory = HeaderPropagationProviderDefinition
        module.single<HeaderPropagationProvider>(definition = headerPropagationProviderFactory)
        val networkProviderFactory = NetworkProviderDefinition
        module.single<INetworkProvider>(definition = networkProviderFactory)
        val configProviderFactory = ConfigProviderDefinition
        module.single<IConfigProvider>(definition = configProviderFactory)
        val userIdProviderFactory = UserIdProviderDefinition
        module.single<UserIdProvider>(definition = userIdProviderFactory)
        val authProviderFactory = AuthProviderDefinition
        module.single<AuthProvider>(definition = authProviderFactory)
        // Bound as a factory, so each lookup gets a new `IUserSharedPreferences` object. The
        // `IUserSession` below is a singleton, so session state is shared while this accessor is
        // not.
        val userSharedPreferencesFactory = UserSharedPreferencesDefinition
        module.factory<IUserSharedPreferences>(definition = userSharedPreferencesFactory)
        val userSessionFactory = UserSessionDefinition
        module.single<IUserSession>(definition = userSessionFactory)
        // The three analytics providers are factories. Each consumer receives its own instance
        // rather than a shared one.
        val analyticsFirebaseProviderFactory = AnalyticsFirebaseProviderDefinition
        module.factory<IAnalyticsFirebaseProvider>(definition = analyticsFirebaseProviderFactory)
        val analyticsGatewayRestaurantProviderFactory = AnalyticsGatewayRestaurantProviderDefinition
        module.factory<IAnalyticsGatewayRestaurantProvider>(definition = analyticsGatewayRestaurantProviderFactory)
        val analyticsPreferencesProviderFactory = AnalyticsPreferencesProviderDefinition
        module.factory<IAnalyticsPreferencesProvider>(definition = analyticsPreferencesProviderFactory)
        val addressPreferencesProviderFactory = AddressPreferencesProviderDefinition
        module.single<IAddressPreferencesProvider>(definition = addressPreferencesProviderFactory)
        // Both view-model bindings use `factory`, so two screens resolving them never share a
        // view-model instance. Turning either into `single` would make their state outlive and
        // cross between screens.
        val animatedBottomSheetViewModelFactory = AnimatedBottomSheetViewModelDefinition
        module.factory<AnimatedBottomSheetViewModel>(definition = animatedBottomSheetViewModelFactory)
        val operationsViewModelFactory = OperationsViewModelDefinition
        module.factory<IOperationsViewModel>(definition = operationsViewModelFactory)
        // A single `Clock` binding gives one injectable time source. Code that reads time through
        // it can be driven by swapping this definition.
        val clockFactory = ClockDefinition
        module.single<Clock>(definition = clockFactory)
        val appUpdateManagerFactory = AppUpdateManagerDefinition
        module.single<AppUpdateManager>(definition = appUpdateManagerFactory)
        // `Listener` is a singleton, so anything registered on it is seen by every component that
        // resolves it.
        val listenerFactory = ListenerDefinition
        module.single<Listener>(definition = listenerFactory)
        // A new `PasswordValidationPattern` is built per lookup, so callers never share one
        // pattern instance.
        val passwordValidationPatternFactory = PasswordValidationPatternDefinition
        module.factory<PasswordValidationPattern>(definition = passwordValidationPatternFactory)
        val preferencesFactory = PreferencesDefinition
        module.single<Preferences>(definition = preferencesFactory)
        // `IEnvironmentPreferences` is a factory while `Preferences` just above is a singleton.
        // Each lookup of the environment preferences creates a fresh object.
        val environmentPreferencesFactory = EnvironmentPreferencesDefinition
        module.factory<IEnvironmentPreferences>(definition = environmentPreferencesFactory)
        // `Configuration` and `RemoteConfigService` are singletons, so every consumer reads the
        // same configuration state.
        val configurationFactory = ConfigurationDefinition
        module.single<Configuration>(definition = configurationFactory)
        val remoteConfigServiceFactory = RemoteConfigServiceDefinition
        module.single<RemoteConfigService>(definition = remoteConfigServiceFactory)
        val urlResolverFactory = UrlResolverDefinition
        module.single<IUrlResolver>(definition = urlResolverFactory)
        val resourcesFactory = ResourcesDefinition
        module.single<Resources>(definition = resourcesFactory)
        // `Validator` is the only utility in this group bound as a factory. The formatters that
        // follow are singletons shared by all callers.
        val validatorFactory = ValidatorDefinition
        module.factory<Validator>(definition = validatorFactory)
        val formatterFactory = FormatterDefinition
        module.single<Formatter>(definition = formatterFactory)
        val phoneFormatterFactory = PhoneFormatterDefinition
        module.single<IPhoneFormatter>(definition = phoneFormatterFactory)
        val currencyFormatterFactory = CurrencyFormatterDefinition
        module.single<ICurrencyFormatter>(definition = currencyFormatterFactory)
        val dateFormatterFactory = DateFormatterDefinition
        module.single<IDateFormatter>(definition = dateFormatterFactory)
        val numberFormatterFactory = NumberFormatterDefinition
        module.single<INumberFormatter>(definition = numberFormatterFactory)
        val emojiQueryFormatterFactory = EmojiQueryFormatterDefinition
        module.single<EmojiQueryFormatter>(definition = emojiQueryFormatterFactory)
        val updateServiceFactory = UpdateServiceDefinition
        module.single<UpdateService>(definition = updateServiceFactory)
        // One `InMemoryStore` instance serves the whole container. Values written through it by
        // one component are visible to every other component that resolves it.
        val inMemoryStoreFactory = InMemoryStoreDefinition
        module.single<InMemoryStore>(definition = inMemoryStoreFactory)
        // `QueuedActions` and `DeepLinks` are both singletons, so every resolver sees the same
        // instance of each.
        val queuedActionsFactory = QueuedActionsDefinition
        module.single<QueuedActions>(definition = queuedActionsFactory)
        val animationServiceFactory = AnimationServiceDefinition
        module.single<AnimationService>(definition = animationServiceFactory)
        val applicationBehaviourServiceFactory = ApplicationBehaviourServiceDefinition
        module.single<ApplicationBehaviourService>(definition = applicationBehaviourServiceFactory)
        val developerOptionsServiceFactory = DeveloperOptionsServiceDefinition
        module.single<DeveloperOptionsService>(definition = developerOptionsServiceFactory)
        // As a singleton, `ActivityProvider` is one object for the whole container, shared by
        // every component that resolves it.
        val activityProviderFactory = ActivityProviderDefinition
        module.single<ActivityProvider>(definition = activityProviderFactory)
        val deepLinksFactory = DeepLinksDefinition
        module.single<DeepLinks>(definition = deepLinksFactory)
        val prefetchImageFactory = PrefetchImageDefinition
        module.single<PrefetchImage>(definition = prefetchImageFactory)
        // The last binding is a factory, so each lookup of `IFavouritesParamsProvider` constructs
        // a new provider.
        val favouritesParamsProviderFactory = FavouritesParamsProviderDefinition
        module.factory<IFavouritesParamsProvider>(definition = favouritesParamsProviderFactory)
    }
}
