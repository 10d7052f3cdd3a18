/*
 * The two navigation results the onboarding rewards fragment reacts to.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

sealed class OnboardingRewardsNavigation {
    object Profile : OnboardingRewardsNavigation()
    object GoBack : OnboardingRewardsNavigation()
}
