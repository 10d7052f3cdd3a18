/*
 * Koin bindings that wire the rewards, challenges, checkout-rewards and onboarding-notification
 * services and their screen view models to their implementations. Three private modules group the
 * formatter, the services and the view models, and the public rewardsModule includes all three so
 * that loading it alone registers every binding. Each get() is resolved by constructor parameter
 * type only when an instance is first requested, so the order of declarations does not matter.
 * Dependencies such as resources, preferences and the gateway must come from other modules loaded
 * into the same Koin application.
 */
package ca.lorsazo.customer.features.rewards.di

import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModelImpl
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesServiceImpl
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatterImpl
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesInformationViewModel
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesInformationViewModelImpl
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModelImpl
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsServiceImpl
import ca.lorsazo.customer.features.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.features.onboarding.data.OnboardingRewardsNotificationServiceImpl
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModelImpl
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.features.rewards.data.RewardsServiceImpl
import ca.lorsazo.customer.features.rewards.modules.IRewardsRepository
import ca.lorsazo.customer.features.rewards.modules.MPPRewardsRepository
import ca.lorsazo.customer.features.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.features.rewards.network.RewardsRemoteConfigProvider
import ca.lorsazo.customer.features.rewards.ui.IRewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.RewardsViewModel
import ca.lorsazo.customer.features.rewards.ui.error.RewardsErrorViewModel
import ca.lorsazo.customer.features.rewards.ui.error.RewardsErrorViewModelImpl
import ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoViewModel
import ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoViewModelImpl
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpDataFactory
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpViewModel
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Singles are built lazily on first request and then shared by every consumer. For example, the
 * RewardsService built here reaches RewardsLevelUpDataFactory, the repository, the checkout
 * service and the view models as one instance.
 */
private val rewardsServiceModule = module {

    single { RewardsLevelUpDataFactory(rewardsService = get()) }

    // Callers asking for IRewardsRepository, such as RewardsViewModel below, receive
    // MPPRewardsRepository. Binding the interface type is what lets get() find it.
    single<IRewardsRepository> {
        MPPRewardsRepository(
            rewardsChallengesService = get(),
            rewardsService = get()
        )
    }

    // Background services take the scheduler qualified as Names.IO and the disposable container
    // qualified as Names.applicationDisposable. Without these qualifiers, get() would look for an
    // unnamed binding of the same type instead.
    single<RewardsService> {
        RewardsServiceImpl(
            disposables = get(Names.applicationDisposable),
            gatewayCustomer = get(),
            preferences = get(),
            commonRewardsServices = get(),
            scheduler = get(Names.IO)
        )
    }

    // Unlike RewardsService, this service is given the scheduler qualified as Names.androidMain.
    single<AndroidRewardsChallengesService> {
        AndroidRewardsChallengesServiceImpl(
            rewardsChallengesService = get(),
            challengePreferences = get(),
            preferences = get(),
            remoteConfig = get(),
            scheduler = get(Names.androidMain)
        )
    }

    single<CheckoutRewardsService> {
        CheckoutRewardsServiceImpl(
            disposables = get(Names.applicationDisposable),
            orderManager = get(),
            detailsService = get(),
            paymentManager = get(),
            rewardsService = get(),
            commonRewardsServices = get(),
            blockRewardsAtCheckoutRemoteConfigProvider = get(),
            scheduler = get(Names.IO)
        )
    }

    // This is a factory, not a single, so each get() builds a new RewardsRemoteConfigProvider over
    // the shared featureConfigService. The history, challenges and info view models therefore each
    // hold their own provider.
    factory<IRewardsRemoteConfigProvider> {
        RewardsRemoteConfigProvider(
            featureConfigService = get()
        )
    }
}

/**
 * Each viewModel definition creates one instance per ViewModelStoreOwner. That instance is kept
 * across configuration changes and cleared together with its owner.
 */
private val rewardsViewModelModule = module {
    viewModel<IRewardsViewModel> {
        RewardsViewModel(
            userAuthProvider = get(),
            userSession = get(),
            rewardsRepository = get(),
            getSavingsPassUseCase = get()
        )
    }

    viewModel<ReceiptRewardsDetailsViewModel> {
        ReceiptRewardsDetailsViewModelImpl(
            formatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain)
        )
    }

    viewModel<RewardsErrorViewModel> {
        RewardsErrorViewModelImpl(
            rewardsService = get(),
            resources = get(),
            scheduler = get(Names.androidMain)
        )
    }

    // Declared as a single even though it sits in the view-model module, so one instance serves
    // the whole application.
    single<OnboardingRewardsNotificationService> {
        OnboardingRewardsNotificationServiceImpl(
            rewardsService = get(),
            scheduler = get(Names.androidMain)
        )
    }

    viewModel<RewardsHistoryViewModel> {
        RewardsHistoryViewModelImpl(
            resources = get(),
            rewardsFormatter = get(),
            numberFormatter = get(),
            dateFormatter = get(),
            currencyFormatter = get(),
            rewardsService = get(),
            animationService = get(),
            preferences = get(),
            scheduler = get(Names.androidMain),
            rewardsRemoteConfigProvider = get()
        )
    }

    viewModel<RewardsChallengesViewModel> {
        RewardsChallengesViewModelImpl(
            rewardsChallengesFormatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
            rewardsRemoteConfigProvider = get()
        )
    }

    viewModel<RewardsInfoViewModel> {
        RewardsInfoViewModelImpl(
            rewardsService = get(),
            formatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
            rewardsRemoteConfigProvider = get()
        )
    }

    // The data is not taken from the graph. The caller must pass a RewardsLevelUpData as the first
    // injection parameter, for example with parametersOf(data), or creating this view model fails.
    viewModel<RewardsLevelUpViewModel> { (data: RewardsLevelUpData) ->
        RewardsLevelUpViewModelImpl(
            data = data,
            formatter = get(),
            resources = get(),
            customerNotificationService = get(),
            scheduler = get(Names.androidMain)
        )
    }

    // params is resolved with get() by its constructor type, like the other arguments.
    viewModel<RewardsChallengesInformationViewModel> {
        RewardsChallengesInformationViewModelImpl(
            params = get(),
            rewardsChallengesFormatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain)
        )
    }
}

private val rewardsCommonModule = module {
    // RewardsChallengesFormatter is bound here as a single. The challenges and
    // challenges-information view models in the module above obtain it through get().
    single<RewardsChallengesFormatter> {
        RewardsChallengesFormatterImpl(
            formatter = get(),
            resources = get()
        )
    }
}

/**
 * Combining the three modules under includes means callers register only rewardsModule.
 */
val rewardsModule = module {
    includes(
        rewardsCommonModule,
        rewardsServiceModule,
        rewardsViewModelModule
    )
}
