/*
 * Registers the onboarding view models with Koin. A service module and a view-model module are
 * kept private, and the public onboardingModule combines them through includes, so callers load
 * only onboardingModule.
 */
package ca.lorsazo.customer.features.onboarding.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModel
import ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModelImpl
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsViewModel
import ca.lorsazo.customer.features.profile.ui.rewards.onboarding.OnboardingRewardsViewModelImpl
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

private val onboardingServiceModule = module {
}

private val onboardingViewModelModule = module {
    // Both dependencies come from the container, and the second is looked up by the
    // Names.androidMain qualifier rather than by type alone.
    viewModel<OnboardingPickupMapViewModel> {
        OnboardingPickupMapViewModelImpl(
            get<IPickupPreferences>(),
            get(Names.androidMain)
        )
    }
    
    // The title is not resolved from the container: the caller must pass a String as the first
    // injection parameter.
    viewModel<OnboardingRewardsViewModel> { (title: String) ->
        OnboardingRewardsViewModelImpl(
            get<CustomerNotificationService>(),
            get(Names.androidMain),
            title,
            get<OnboardingRewardsNotificationService>()
        )
    }
}

val onboardingModule = module {
    includes(
        onboardingServiceModule,
        onboardingViewModelModule
    )
}
