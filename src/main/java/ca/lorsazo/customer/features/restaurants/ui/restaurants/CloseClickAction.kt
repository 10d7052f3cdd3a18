/*
 * Pushes Unit into the banner view model's clickCloseButton, reading the Lazy only on click, so
 * the model resolves then.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.rewardsold.challenge.ui.banner.ChallengeBannerViewModel

private class CloseClickAction(private val challengeBannerViewModelDelegate: Lazy<ChallengeBannerViewModel>) : () -> Unit {
    override fun invoke() {
        challengeBannerViewModelDelegate.value
            .clickCloseButton.accept(Unit)
    }
}
