/*
 * Exposes shared-module services to Android code through a Koin module, so callers can resolve
 * them by type. It also hands the common platform scope an Android factory whose members read
 * their inputs back out of Koin. Definitions declared with single build their value once, on first
 * lookup, from a scope call. Definitions declared with factory call the scope again on every
 * lookup. Each get() inside the platform factory resolves from the global Koin context, so Koin
 * must be started before the scope invokes those members.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.model.bridge.common.CommonPreferences
import ca.lorsazo.customer.model.bridge.common.ConfigurationBridge
import common.di.AndroidPlatformFactory
import common.di.PlatformScope
import common.di.SharedScope
import common.feature.HeaderPropagationScope
import common.feature.abapipropagation.HeaderPropagationUseCase
import common.feature.checkout.CheckoutScope
import common.feature.checkout.usecases.DynamicDeliveryOptionsHeaderUseCase
import common.feature.defaultSortV2.DefaultSortV2Scope
import common.feature.defaultSortV2.usecase.DefaultSortV2UseCase
import common.feature.groceries.GroceriesScope
import common.feature.groceries.usecase.GroceriesEnabledUseCase
import common.feature.inappreview.InAppReviewScope
import common.feature.inappreview.usecase.InAppReviewConfigUseCase
import common.feature.loadingAnimation.LoadingAnimationThemeProvider
import common.feature.menuitem.network.MenuItemService
import common.feature.menuitem.state.MenuItemStateMachineFactory
import common.feature.orderTracker.services.OrderTrackerThemeProvider
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.platform.FirebaseRemoteConfig
import common.services.Configuration
import common.services.DeepLinkParser
import common.services.Environment
import common.services.Preferences
import common.services.RestaurantFormatter
import common.services.config.FeatureConfigService
import common.services.config.providers.LocalFeatureConfigProvider
import common.services.devOptions.ShareInfo
import common.services.logz.LogzLogger
import common.services.logz.LogzPlatform
import common.services.rewards.RewardsChallengesService
import common.services.rewards.RewardsServices
import common.services.rfo.RfoService
import common.services.taxInformation.TaxInformationUseCase
import common.services.validation.ValidationService
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Top-level aliases for the scope objects; the module and startCommon below reach the scopes only
 * through these values.
 */
val sharedScope = SharedScope

val checkoutScope = CheckoutScope

val inAppReviewScope = InAppReviewScope

/**
 * Kept internal because only startCommon below uses it, to set up the platform side.
 */
internal val commonPlatformScope = PlatformScope

val defaultSort2Scope = DefaultSortV2Scope

val groceriesScope = GroceriesScope

val headerPropagationScope = HeaderPropagationScope

val commonModule: Module = module {
    // The argument type is inferred from toEnvironment's parameter, so Koin must hold a definition
    // of that type.
    single<Environment> {
        ConfigurationBridge.toEnvironment(get())
    }

    // Each single lambda runs at most once, and every later lookup reuses that first result.
    single<RestaurantFormatter> { sharedScope.restaurantFormatter() }
    single<DeepLinkParser> { sharedScope.deepLinkParser() }
    single<RewardsServices> { sharedScope.rewardsServices() }
    single<RfoService> { sharedScope.rfoService() }
    single<LogzLogger> { sharedScope.logzLogger() }
    single<FeatureConfigService> { sharedScope.configService() }
    single<LocalFeatureConfigProvider> { sharedScope.localConfigProvider() }
    single<TaxInformationUseCase> { sharedScope.taxInformationUseCase() }
    single<MenuItemStateMachineFactory> { sharedScope.menuItemStateMachineFactory() }
    // Read as a property rather than called, so the singleton keeps whatever the scope holds at
    // first resolution.
    single<ShareInfo> { sharedScope.shareInfo }
    single<ValidationService> { sharedScope.validationService() }
    single<RewardsChallengesService> { sharedScope.rewardsChallengesService() }
    single<MenuItemService> { sharedScope.menuItemService() }
    single<HeaderPropagationUseCase> { headerPropagationScope.headerPropagationUseCase() }

    // As factories, these call the scope on every lookup, so each consumer gets its own instance.
    factory<OrderTrackerViewModel> { sharedScope.orderTrackerViewModel() }
    factory<OrderTrackerThemeProvider> { sharedScope.orderTrackerThemeProvider() }

    // Feature scopes each supply a single use case, also rebuilt per lookup.
    factory<DynamicDeliveryOptionsHeaderUseCase> { checkoutScope.dynamicDeliveryOptionsHeaderUseCase() }
    factory<InAppReviewConfigUseCase> { inAppReviewScope.inAppReviewRemoteConfigUseCase() }

    factory<DefaultSortV2UseCase> { defaultSort2Scope.defaultSortV2UseCase() }
    factory<GroceriesEnabledUseCase> { groceriesScope.groceriesEnabledUseCase() }
    factory<LoadingAnimationThemeProvider> { sharedScope.loadingAnimationThemeProvider() }
}

@Suppress("unused")
fun startCommon() {
    // Implementing KoinComponent lets the overrides call get() without holding a container
    // reference.
    commonPlatformScope.setup(object : AndroidPlatformFactory, KoinComponent {
        // Both arguments are resolved from Koin by the types of CommonPreferences' constructor
        // parameters.
        override fun preferences(): Preferences = CommonPreferences(
            get(),
            get()
        )

        // Builds a new Configuration on each call from five bridge conversions, and with() lets
        // the to* helpers be called unqualified.
        override fun configuration(): Configuration = with(ConfigurationBridge) {
            Configuration(
                app = toApplication(get()),
                platform = toPlatform(get()),
                environment = toEnvironment(get()),
                device = toDevice(get()),
                developerOptions = toDeveloperOptions(get())
            )
        }

        // These members return whatever Koin holds for each type, and get() throws at call time if
        // no definition exists.
        override fun logzPlatform(): LogzPlatform = get()
        override fun firebaseRemoteConfig(): FirebaseRemoteConfig = get()
        override fun okHttpClientBuilder(): OkHttpClient.Builder = get()
    })
}
