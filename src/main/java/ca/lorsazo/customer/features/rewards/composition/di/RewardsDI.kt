/*
 * Declares the Koin dependency graph for the rewards feature: one module of data-layer bindings
 * (providers, formatters, services, repository), one of view models, and a public module that
 * bundles both. Interfaces are bound to implementations, and Koin resolves each get() by type, or
 * by a Names qualifier where several instances share a type. Factory bindings build a new object
 * on each resolution, while single bindings build one object and reuse it. Two bindings take
 * runtime parameters, so their callers must pass them when resolving.
 */
package ca.lorsazo.customer.features.rewards.composition.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModelImpl
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.checkout.BlockRewardsAtCheckoutRemoteConfigProvider
import ca.lorsazo.customer.features.checkout.IBlockRewardsAtCheckoutRemoteConfigProvider
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsServiceImpl
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModelImpl
import ca.lorsazo.customer.features.rewards.composition.data.RewardsServiceProvider
import ca.lorsazo.customer.features.rewards.composition.delegates.RewardsAnalytics
import ca.lorsazo.customer.features.rewards.composition.delegates.RewardsNavigator
import ca.lorsazo.customer.features.rewards.composition.provider.CartButtonViewModelDelegate
import ca.lorsazo.customer.features.rewards.composition.provider.RewardsCurrencyFormatter
import ca.lorsazo.customer.features.rewards.composition.provider.RewardsPointsProgressProvider
import ca.lorsazo.customer.features.rewards.composition.provider.RewardsProvider
import ca.lorsazo.customer.features.rewards.composition.provider.RewardsRemoteConfigProvider
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.rewardsold.challenge.data.RewardsChallengesFormatterImpl
import ca.lorsazo.customer.rewardsold.rewards.data.IRewardsServiceProvider
import ca.lorsazo.customer.rewardsold.rewards.data.IRewardsTierService
import ca.lorsazo.customer.rewardsold.rewards.data.JsonParser
import ca.lorsazo.customer.rewardsold.rewards.data.JsonParserImpl
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsServiceImpl
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsTierService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsCurrencyFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.provider.ICartButtonViewModelDelegate
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsNavigationDelegate
import ca.lorsazo.customer.rewardsold.rewards.modules.IRewardsRepository
import ca.lorsazo.customer.rewardsold.rewards.modules.MPPRewardsRepository
import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsPointsProgressProvider
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsProvider
import ca.lorsazo.customer.rewardsold.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModelImpl
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.info.RewardsInfoViewModelImpl
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpDataFactory
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Kept private, so this module is reached only through rewardsOldModule; its singles build on
 * first resolution and then hold whatever factory-made dependencies they received.
 */
private val rewardsDataModule = module {

    // A factory, so each injection gets a fresh RewardsProvider over the auth, session, gateway
    // and preference objects resolved at that moment.
    factory<IRewardsProvider> {
        RewardsProvider(
            authProvider = get(),
            userSession = get(),
            gatewayCustomer = get(),
            preferences = get(),
        )
    }

    factory<IRewardsRemoteConfigProvider> { RewardsRemoteConfigProvider(featureConfigService = get()) }
    factory<IRewardsPointsProgressProvider> {
        RewardsPointsProgressProvider(profileViewModel = get())
    }
    // Being a factory does not give RewardsService a new provider per call: that single resolves
    // this binding once and keeps the instance it got.
    factory<IRewardsServiceProvider> {
        RewardsServiceProvider(
            gatewayCustomer = get(),
            authenticationPreferences = get(),
        )
    }

    // One shared formatter instance across the graph; its formatter and resources are fixed when
    // it is first resolved.
    single<RewardsChallengesFormatter> { RewardsChallengesFormatterImpl(formatter = get(), resources = get()) }

    single<IBlockRewardsAtCheckoutRemoteConfigProvider> {
        BlockRewardsAtCheckoutRemoteConfigProvider(
            get(),
        )
    }

    factory<ICartButtonViewModelDelegate> {
        CartButtonViewModelDelegate(cartButtonViewModel = get())
    }

    factory<IRewardsAnalyticsDelegate> {
        RewardsAnalytics(analytics = get())
    }

    // The activity is a resolution parameter, so callers must supply an AppCompatActivity with
    // parametersOf or resolution fails; as a factory, the container keeps no navigator, and so no
    // activity, between calls.
    factory<IRewardsNavigationDelegate> { (activity: AppCompatActivity) ->
        RewardsNavigator(
            cookieConsentPendingUseCase = get(),
            activity = activity
        )
    }

    // A single, so every resolution shares one RewardsLevelUpDataFactory and the rewards service
    // it captured on first use.
    single { RewardsLevelUpDataFactory(rewardsService = get()) }

    factory<IRewardsCurrencyFormatter> {
        RewardsCurrencyFormatter(formatter = get())
    }

    // The repository is a single, so view models that inject IRewardsRepository share one instance
    // and its state.
    single<IRewardsRepository> { MPPRewardsRepository(rewardsService = get()) }

    // A single resolves IRewardsRemoteConfigProvider once, so this formatter keeps the first
    // remote-config provider it gets even though that binding is a factory.
    single<IRewardsFormatter> { RewardsFormatter(rewardsRemoteConfigProvider = get(), resources = get()) }
    // A new tier formatter per injection; formatter, tiers and redemption are resolved by type
    // from bindings elsewhere in the graph.
    factory<IRewardsTierFormatter> {
        RewardsTierFormatter(formatter = get(), tiers = get(), redemption = get())
    }

    factory<JsonParser> { JsonParserImpl() }
    // Shared tier service; its JsonParser comes from the factory above but is built only once,
    // when this single is first created.
    single<IRewardsTierService> {
        RewardsTierService(
            jsonParser = get(),
            formatter = get(),
        )
    }
    // Built once with the application-scoped disposables and the IO-qualified scheduler, so its
    // subscriptions are tied to the disposables resolved under Names.applicationDisposable, not to
    // a screen.
    single<RewardsService> {
        RewardsServiceImpl(
            disposables = get(qualifier = Names.applicationDisposable),
            rewardsServiceProvider = get(),
            commonRewardsServices = get(),
            scheduler = get(qualifier = Names.IO),
        )
    }
    // Like RewardsService, a single on the IO-qualified scheduler and application disposables; it
    // also takes the shared RewardsService and the single checkout remote-config provider declared
    // above.
    single<CheckoutRewardsService> {
        CheckoutRewardsServiceImpl(
            disposables = get(qualifier = Names.applicationDisposable),
            orderManager = get(),
            detailsService = get(),
            paymentManager = get(),
            rewardsService = get(),
            commonRewardsServices = get(),
            blockRewardsAtCheckoutRemoteConfigProvider = get(),
            scheduler = get(qualifier = Names.IO),
        )
    }
}

/**
 * Private view-model bindings; each resolves its scheduler under Names.androidMain, unlike the
 * data services above, which resolve theirs under Names.IO.
 */
private val rewardsViewModelModule = module {
    // Koin's viewModel binding ties the instance to the requesting ViewModelStoreOwner, so one
    // owner reuses it across configuration changes, while a different owner gets a new one.
    viewModel<IRewardsViewModel> {
        RewardsViewModel(
            rewardsProvider = get(),
            rewardsRepository = get(),
            challengesRepository = get(),
            getSavingsPassUseCase = get(),
        )
    }
    // Takes both the shared rewards service and the remote-config provider, so info screens see
    // the same service state as other rewards screens.
    viewModel<RewardsInfoViewModel> {
        RewardsInfoViewModelImpl(
            analyticsDelegate = get(),
            rewardsService = get(),
            formatter = get(),
            resources = get(),
            currencyFormatter = get(),
            numberFormatter = get(),
            scheduler = get(qualifier = Names.androidMain),
            rewardsRemoteConfigProvider = get(),
        )
    }
    viewModel<RewardsErrorViewModel> {
        RewardsErrorViewModelImpl(
            rewardsService = get(),
            resources = get(),
            scheduler = get(qualifier = Names.androidMain),
        )
    }
    // Requires a RewardsLevelUpData parameter at resolution; it is destructured from the passed
    // parameters, and omitting it makes resolution fail.
    viewModel<RewardsLevelUpViewModel> { (data: RewardsLevelUpData) ->
        RewardsLevelUpViewModelImpl(
            data = data,
            formatter = get(),
            resources = get(),
            customerNotificationService = get(),
            scheduler = get(qualifier = Names.androidMain),
        )
    }
    // Receives no rewards service, only formatting and resources, so it depends on none of the
    // singles above except the formatter.
    viewModel<ReceiptRewardsDetailsViewModel> {
        ReceiptRewardsDetailsViewModelImpl(
            formatter = get(),
            resources = get(),
            scheduler = get(qualifier = Names.androidMain),
        )
    }
    // Combines the shared rewards service, formatters, preferences and animation service; the
    // number and date formatters come from outside this file.
    viewModel<RewardsHistoryViewModel> {
        RewardsHistoryViewModelImpl(
            resources = get(),
            rewardsFormatter = get(),
            rewardsService = get(),
            animationService = get(),
            currencyFormatter = get(),
            numberFormatter = get(),
            dateFormatter = get(),
            preferences = get(),
            scheduler = get(qualifier = Names.androidMain),
            rewardsRemoteConfigProvider = get(),
        )
    }
}

// Declared after the included modules so they are initialized before being included
val rewardsOldModule = module {
    // Loading this one module pulls in both private modules.
    includes(rewardsDataModule, rewardsViewModelModule)
}
