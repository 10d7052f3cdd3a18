/*
 * Sets out the contract for the challenge banner's view model. Consumer inputs take scroll states
 * and clicks from the view, and Observable outputs publish banner state, setup and click events
 * back to it. Subclasses also supply the icon, points and text to display.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.banner

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.core_android.scroll.ScrollState
import common.model.rewards.RewardsChallenge

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ChallengeBannerViewModel : ViewModel() {
    abstract val scrollStateChanges: Consumer<ScrollState>

    abstract val bannerState: Observable<BannerState>

    abstract val setUpBanner: Observable<Unit>

    abstract val clickCloseButton: Consumer<Unit>

    abstract val clickBannerBackground: Consumer<Unit>

    abstract val clickLearnMoreButton: Consumer<Unit>

    abstract val closeButtonClicked: Observable<Unit>

    abstract val bannerBackgroundClicked: Observable<Unit>

    /**
     * Unlike the other click outputs, this one carries the RewardsChallenge to act on.
     */
    abstract val learnMoreButtonClicked: Observable<RewardsChallenge>

    abstract fun viewCreated()

    abstract fun bannerUnderViewClicked()

    abstract val iconUrl: String?
    abstract val rewardPoints: Int
    abstract val contentText: String
}
