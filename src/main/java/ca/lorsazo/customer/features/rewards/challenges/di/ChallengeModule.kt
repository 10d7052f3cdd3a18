/*
 * Registers the challenges feature's dependencies with Koin in three layers: data sources and
 * services, the unread-challenge use case, and the screen view models, all loaded together through
 * challengeModule. Factory entries build a new object on every lookup, while single entries are
 * built once and shared for the life of the Koin container. Several view models and the service
 * take the scheduler registered under Names.androidMain, and the repository talks to the network
 * through the Retrofit instance qualified as GatewayApi.
 */
package ca.lorsazo.customer.features.rewards.challenges.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.rewards.challenges.data.ChallengeBannerViewModelProvider
import ca.lorsazo.customer.features.rewards.challenges.data.ChallengeProvider
import ca.lorsazo.customer.features.rewards.challenges.delegates.ChallengeAnalytics
import ca.lorsazo.customer.features.rewards.challenges.delegates.ChallengeNavigator
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesServiceImpl
import ca.lorsazo.customer.features.challenges.data.ChallengePreferences
import ca.lorsazo.customer.features.challenges.data.IChallengePreferences
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.rewardsold.challenge.data.RewardsChallengesFormatterImpl
import ca.lorsazo.customer.rewardsold.challenge.data.network.IChallengesNetwork
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.challenge.delegates.IChallengeNavigationDelegate
import ca.lorsazo.customer.rewardsold.challenge.domain.repository.ChallengesRepository
import ca.lorsazo.customer.rewardsold.challenge.domain.repository.IChallengesRepository
import ca.lorsazo.customer.rewardsold.challenge.domain.usecase.GetUnreadChallenge
import ca.lorsazo.customer.rewardsold.challenge.domain.usecase.IGetUnreadChallengeUseCase
import ca.lorsazo.customer.rewardsold.challenge.provider.IChallengeBannerViewModelProvider
import ca.lorsazo.customer.rewardsold.challenge.provider.IChallengeProvider
import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel
import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModelImpl
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesInformationViewModel
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesInformationViewModelImpl
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesViewModelImpl
import retrofit2.Retrofit

/**
 * Holds the stateless helpers as factories and keeps the formatter, service and repository as
 * shared singletons.
 */
internal val challengeDataModule = module {

    factory<IChallengePreferences> { ChallengePreferences(get()) }

    factory<IChallengeAnalyticsDelegate> { ChallengeAnalytics(get()) }

    // The activity is not in the container, so callers must pass it as a lookup parameter
    // (parametersOf); resolving this without one fails.
    factory<IChallengeNavigationDelegate> { (activity: AppCompatActivity) ->
        ChallengeNavigator(activity)
    }

    factory<IChallengeBannerViewModelProvider> { ChallengeBannerViewModelProvider(get()) }

    factory<IChallengeProvider> { ChallengeProvider(authenticationPreferences = get()) }

    single<RewardsChallengesFormatter> { RewardsChallengesFormatterImpl(get(), get()) }

    // The scheduler is looked up by qualifier, so a plain unqualified scheduler binding would not
    // satisfy it.
    single<AndroidRewardsChallengesService> {
        AndroidRewardsChallengesServiceImpl(
            rewardsChallengesService = get(),
            challengePreferences = get(),
            preferences = get(),
            remoteConfig = get(),
            scheduler = get(Names.androidMain)
        )
    }

    // Retrofit.create builds the IChallengesNetwork client from the GatewayApi instance, and
    // because this is a single it happens once per container.
    single<IChallengesRepository> {
        ChallengesRepository(
            get<Retrofit>(named("GatewayApi")).create(
                IChallengesNetwork::class.java
            )
        )
    }
}

internal val challengeDomainModule = module {
    factory<IGetUnreadChallengeUseCase> { GetUnreadChallenge(get()) }
}

/**
 * Each viewModel entry is held by its owning screen's ViewModelStore, so it survives configuration
 * changes instead of being rebuilt on each lookup.
 */
internal val challengeViewModule = module {
    viewModel<ChallengeBannerViewModel> {
        ChallengeBannerViewModelImpl(
            challengesService = get(),
            analyticsDelegate = get(),
            restaurantListService = get(),
            scheduler = get(Names.androidMain)
        )
    }

    viewModel<RewardsChallengesViewModel> {
        RewardsChallengesViewModelImpl(
            rewardsChallengesFormatter = get(),
            analyticsDelegate = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
            get(),
        )
    }

    viewModel<RewardsChallengesInformationViewModel> {
        RewardsChallengesInformationViewModelImpl(
            params = get(),
            rewardsChallengesFormatter = get(),
            resources = get(),
            scheduler = get(Names.androidMain),
        )
    }
}

/**
 * Only this module is public, so code outside the feature module loads the three internal layers
 * through this one include list.
 */
val challengeModule = module {
    includes(challengeDataModule, challengeDomainModule, challengeViewModule)
}
