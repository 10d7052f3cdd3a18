/*
 * Registers the rewards onboarding dependencies with Koin, split into a data module and a view
 * module that the public onboardingModule combines. The notification service is shared as one
 * instance, while the provider, view models and analytics delegate are built anew on each
 * injection, with their dependencies resolved from the graph.
 */
package ca.lorsazo.customer.features.rewards.onboarding.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsViewModel
import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsViewModelImpl
import ca.lorsazo.customer.features.rewards.composition.delegates.OnboardingPickupMapAnalytics
import ca.lorsazo.customer.features.rewards.onboarding.provider.OnboardingPickupMapProvider
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationServiceImpl
import ca.lorsazo.customer.rewardsold.rewards.onboarding.delegates.IOnboardingPickupMapAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.onboarding.provider.IOnboardingPickupMapProvider
import ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup.OnboardingPickupMapViewModel
import ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup.OnboardingPickupMapViewModelImpl

import org.koin.dsl.module

private val onboardingDataModule = module {
    // Held as one instance for the container's lifetime; its scheduler is looked up under the
    // Names.androidMain qualifier, not by type alone.
    single<OnboardingRewardsNotificationService> {
        OnboardingRewardsNotificationServiceImpl(
            rewardsService = get(),
            scheduler = get(Names.androidMain),
        )
    }

    factory<IOnboardingPickupMapProvider> { OnboardingPickupMapProvider(get()) }
}

private val onboardingViewModule = module {
    factory<OnboardingPickupMapViewModel> { OnboardingPickupMapViewModelImpl(get()) }

    // Resolving this needs one String parameter from the caller, which becomes the view model's
    // notificationId; resolving without it fails.
    factory<OnboardingRewardsViewModel> { (locationPickupWatermark: String) ->
        OnboardingRewardsViewModelImpl(
            customerNotificationService = get(),
            scheduler = get(Names.androidMain),
            notificationId = locationPickupWatermark,
            onboardingService = get(),
        )
    }

    factory<IOnboardingPickupMapAnalyticsDelegate> { OnboardingPickupMapAnalytics(get()) }
}

// Declared after the included modules so they are initialized before being included.
val onboardingModule = module {
    // Loading onboardingModule alone brings in every definition of both private modules.
    includes(onboardingDataModule, onboardingViewModule)
}
