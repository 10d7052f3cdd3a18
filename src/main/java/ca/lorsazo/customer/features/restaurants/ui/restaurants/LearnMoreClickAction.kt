/*
 * On a Learn More click, notifies the banner view model first, then records analytics, then has
 * the navigator act from the fragment.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel

private class LearnMoreClickAction(
    private val fragment: RestaurantsFragment,
    private val challengeBannerViewModelDelegate: Lazy<ChallengeBannerViewModel>
) : () -> Unit {
    override fun invoke() {
        challengeBannerViewModelDelegate.value
            .clickLearnMoreButton.accept(Unit)
        fragment.challengeBannerAnalytics.onLearnMoreClicked()
        fragment.navigator.onLearnMoreClicked(fragment)
    }
}
