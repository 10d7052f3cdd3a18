/*
 * Resolves shared services on top of a PlatformScopeInterface supplied through setup(). Most
 * accessors build a fresh object on every call, while the network, order tracker, reporter and
 * config providers are lazy singletons that those fresh objects reuse. setup() stores the platform
 * scope and appends three interceptors to its HTTP client. Every accessor reads platformScope, so
 * setup() must run before any other member is used, or the throwing fallback fires.
 * Config-dependent services go through configService(), which combines the local and Firebase
 * remote-config providers, ordered by a precedence object, with a cached provider.
 */
package common.di

import common.datatypes.AtomicProperty
import common.feature.loadingAnimation.LoadingAnimationThemeProvider
import common.feature.loadingAnimation.LoadingAnimationThemeProviderImpl
import common.feature.menuitem.network.MenuItemService
import common.feature.menuitem.network.MenuItemServiceImpl
import common.feature.menuitem.state.MenuItemStateMachineFactory
import common.feature.menuitem.state.MenuItemStateMachineFactoryImpl
import common.feature.orderTracker.services.OrderTracker
import common.feature.orderTracker.services.OrderTrackerImpl
import common.feature.orderTracker.services.OrderTrackerNetwork
import common.feature.orderTracker.services.OrderTrackerNetworkImpl
import common.feature.orderTracker.services.OrderTrackerThemeProvider
import common.feature.orderTracker.services.OrderTrackerThemeProviderImpl
import common.feature.orderTracker.usecases.OrderTrackerConfirmationAnimationFetchingUseCase
import common.feature.orderTracker.usecases.OrderTrackerConfirmationAnimationFetchingUseCaseImpl
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.feature.orderTracker.view.OrderTrackerViewModelImpl
import common.feature.payments.services.PaymentsEventReporter
import common.feature.payments.services.PaymentsEventReporterImpl
import common.platform.createKeyValueStore
import common.platform.debugLogger.DebugLogger
import common.platform.debugLogger.DebugLoggerImpl
import common.platform.debugLogger.LogLevel
import common.services.DeepLinkParser
import common.services.DeepLinkParserImpl
import common.services.HeaderApplicatingInterceptor
import common.services.NetworkEventReporter
import common.services.NetworkEventReporterImpl
import common.services.NetworkEventReporterInterceptor
import common.services.PusherWrapperImpl
import common.services.RestaurantFormatter
import common.services.RestaurantFormatterImpl
import common.services.SkipLogzLogger
import common.services.config.FeatureConfigProvidersPrecedence
import common.services.config.FeatureConfigProvidersPrecedenceImpl
import common.services.config.FeatureConfigService
import common.services.config.MultiProviderFeatureConfigService
import common.services.config.providers.CachedFeatureConfigProvider
import common.services.config.providers.CachedFeatureConfigProviderImpl
import common.services.config.providers.FirebaseFeatureConfigProvider
import common.services.config.providers.FirebaseFeatureConfigProviderImpl
import common.services.config.providers.LocalFeatureConfigProvider
import common.services.config.providers.LocalFeatureConfigProviderImpl
import common.services.devOptions.ShareInfo
import common.services.devOptions.ShareInfoImpl
import common.services.logz.LogzLogger
import common.services.logz.LogzLoggerImpl
import common.services.rewards.RewardsChallengesService
import common.services.rewards.RewardsChallengesServiceImpl
import common.services.rewards.RewardsServices
import common.services.rewards.RewardsServicesImpl
import common.services.rfo.RfoService
import common.services.rfo.RfoServiceImpl
import common.services.taxInformation.TaxInformationUseCase
import common.services.taxInformation.TaxInformationUseCaseImpl
import common.services.validation.ValidationService
import common.services.validation.ValidationServiceImpl
import kttp.HttpClient
import kttp.interceptors.LoggingInterceptor

object SharedScope : SharedScopeInterface {

    // Must be provided through setup() before any dependency is resolved
    private var platformScope: PlatformScopeInterface by AtomicProperty {
        throw IllegalStateException("SharedScope not initialized, please call `setup(platformFactory:)`")
    }

    /**
     * Computed on every read, so each access builds a new ShareInfoImpl with a new
     * configService().
     */
    override val shareInfo: ShareInfo
        get() = ShareInfoImpl(
            configuration = platform.configuration(),
            featureConfigService = configService(),
        )

    /**
     * Each call builds a new service, but its providers come from a precedence object rebuilt from
     * the current developer options, and remoteCache is always the single lazy
     * cacheConfigProvider, so every instance shares one cache provider.
     */
    override fun configService(): FeatureConfigService =
        MultiProviderFeatureConfigService(
            providers = featureConfigProvidersPrecedence.get(),
            remoteCache = cacheConfigProvider,
        )

    override fun deepLinkParser(): DeepLinkParser =
        DeepLinkParserImpl(platform.configuration().environment)

    override fun loadingAnimationThemeProvider(): LoadingAnimationThemeProvider =
        LoadingAnimationThemeProviderImpl(
            configService()
        )

    /**
     * Returns the lazy singleton property of the same name, so unlike every other accessor here it
     * hands out one shared object.
     */
    override fun localConfigProvider(): LocalFeatureConfigProvider =
        localConfigProvider

    /**
     * The concrete LogzLoggerImpl is wrapped in SkipLogzLogger, which also gets configService()
     * and the debug logger; callers only receive the wrapper. Its httpClient is the same instance
     * that setup() attached interceptors to.
     */
    override fun logzLogger(): LogzLogger =
        LogzLoggerImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            logzPlatform = platform.logzPlatform(),
            httpClient = platformScope.httpClient
        ).let { logzLogger ->
            SkipLogzLogger(configService(), debugLogger, logzLogger)
        }

    /**
     * Built fresh per call from configuration, preferences and the shared HTTP client, like the
     * menu state machine factory, rewards challenges and rfo services.
     */
    override fun menuItemService(): MenuItemService =
        MenuItemServiceImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            httpClient = platformScope.httpClient
        )

    override fun menuItemStateMachineFactory(): MenuItemStateMachineFactory =
        MenuItemStateMachineFactoryImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            httpClient = platformScope.httpClient
        )

    override fun orderTrackerThemeProvider(): OrderTrackerThemeProvider =
        OrderTrackerThemeProviderImpl(
            configService()
        )

    /**
     * A new view model per call, but orderTracker is a lazy singleton, so every view model shares
     * one tracker; the animation use case reuses the same orderTrackerNetwork as that tracker.
     */
    override fun orderTrackerViewModel(): OrderTrackerViewModel =
        OrderTrackerViewModelImpl(
            orderTracker = orderTracker,
            environment = platform.configuration().environment,
            animationUrlLoadingUseCase = orderTrackerConfirmationAnimationFetchingUseCase(),
        )

    /**
     * Builds a whole new logz logger stack on each call.
     */
    override fun paymentsEventReporter(): PaymentsEventReporter =
        PaymentsEventReporterImpl(logzLogger())

    override fun restaurantFormatter(): RestaurantFormatter =
        RestaurantFormatterImpl()

    override fun rewardsChallengesService(): RewardsChallengesService =
        RewardsChallengesServiceImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            httpClient = platformScope.httpClient
        )

    override fun rewardsServices(): RewardsServices =
        RewardsServicesImpl()

    override fun rfoService(): RfoService =
        RfoServiceImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            httpClient = platformScope.httpClient
        )

    override fun taxInformationUseCase(): TaxInformationUseCase =
        TaxInformationUseCaseImpl(
            featureConfigService = configService(),
        )

    override fun validationService(): ValidationService =
        ValidationServiceImpl()

    /**
     * Used only by orderTrackerViewModel; it pairs the main scheduler from AppScope with config
     * and the shared order tracker network.
     */
    private fun orderTrackerConfirmationAnimationFetchingUseCase(): OrderTrackerConfirmationAnimationFetchingUseCase =
        OrderTrackerConfirmationAnimationFetchingUseCaseImpl(
            scheduler = AppScope.mainScheduler,
            featureConfigService = configService(),
            network = orderTrackerNetwork,
        )

    /**
     * The first read happens inside setup(), when the reporter interceptor is created. That calls
     * logzLogger(), which resolves configService() and with it the local and Firebase providers,
     * all of which need platformScope to be assigned already.
     */
    private val networkEventReporter: NetworkEventReporter by lazy { NetworkEventReporterImpl(logzLogger()) }
    /**
     * Shared by orderTracker and the confirmation animation use case, so both talk through one
     * network object.
     */
    private val orderTrackerNetwork: OrderTrackerNetwork by lazy {
        OrderTrackerNetworkImpl(
            configuration = platform.configuration(),
            preferences = platform.preferences(),
            httpClient = platformScope.httpClient,
        )
    }
    private val orderTracker: OrderTracker by lazy {
        // pusherFactory is the PusherWrapperImpl constructor reference, so the tracker creates its
        // own pusher wrappers instead of receiving one.
        OrderTrackerImpl(
            environment = platform.configuration().environment,
            network = orderTrackerNetwork,
            pusherFactory = ::PusherWrapperImpl,
        )
    }
    /**
     * One cache provider shared by every configService() instance.
     */
    private val cacheConfigProvider: CachedFeatureConfigProvider by lazy {
        CachedFeatureConfigProviderImpl()
    }
    /**
     * Backed by a key-value store opened under a fixed name. localConfigProvider() and the
     * precedence object both get this same provider object.
     */
    private val localConfigProvider: LocalFeatureConfigProvider by lazy {
        LocalFeatureConfigProviderImpl(createKeyValueStore("customer-common.local-config"))
    }

    /**
     * Created on the first configService() call, which setup() already triggers through
     * networkEventReporter.
     */
    private val firebaseFeatureConfigProvider: FirebaseFeatureConfigProvider by lazy {
        FirebaseFeatureConfigProviderImpl(platform.firebaseRemoteConfig())
    }

    /**
     * A getter, not lazy: each read builds a new precedence object from the current
     * developerOptions, while the providers it receives are the lazy singletons above.
     */
    private val featureConfigProvidersPrecedence: FeatureConfigProvidersPrecedence get() = FeatureConfigProvidersPrecedenceImpl(
        developerOptions = platform.configuration().developerOptions,
        localConfigProvider = localConfigProvider,
        firebaseConfigProvider = firebaseFeatureConfigProvider
    )

    /**
     * A second call replaces platformScope and adds three more interceptors to the client the new
     * scope returns. With PlatformScope that is the same lazy client, so the interceptors
     * accumulate.
     */
    internal fun setup(platformScope: PlatformScopeInterface) {
        // Must come first: every line below reaches platformScope through platform,
        // networkEventReporter or debugLogger.
        this.platformScope = platformScope

        val httpClient: HttpClient = platformScope.httpClient

        // Interceptors are appended in this order: headers from configuration and preferences,
        // then network event reporting, then verbose KTTP logging.
        httpClient.apply {
            interceptorsRef.add(
                HeaderApplicatingInterceptor(
                    configuration = platform.configuration(),
                    preferences = platform.preferences()
                )
            )

            interceptorsRef.add(
                NetworkEventReporterInterceptor(
                    reporter = networkEventReporter
                )
            )

            // The lambda reads debugLogger for each message, so every logged message builds a new
            // DebugLoggerImpl.
            interceptorsRef.add(
                LoggingInterceptor { message ->
                    debugLogger.log(LogLevel.VERBOSE, "KTTP", message)
                }
            )
        }
    }

    /**
     * Resolved on every access, so it always reflects the scope stored by the latest setup().
     */
    private val platform: PlatformFactory
        get() = platformScope.platform()

    /**
     * A new DebugLoggerImpl on each read, wrapping whatever platformScope.debugLogger() returns,
     * at VERBOSE verbosity.
     */
    internal val debugLogger: DebugLogger
        get() = DebugLoggerImpl(
            platformDebugLogger = platformScope.debugLogger(),
            verbosity = LogLevel.VERBOSE,
        )
}
