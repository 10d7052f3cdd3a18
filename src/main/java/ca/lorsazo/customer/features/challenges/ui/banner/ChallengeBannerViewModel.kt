/*
 * Declares what a challenges-banner screen model exposes: the icon and text to display, Observable
 * streams the view subscribes to, and Consumers the view pushes its inputs into. Clicks and scroll
 * changes go in through the Consumers. The resulting events and BannerState updates come back on
 * the Observables.
 */
package ca.lorsazo.customer.features.challenges.ui.banner

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.core_android.extras.TextPart

import common.model.rewards.RewardsChallenge

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ChallengeBannerViewModel: ScreenViewModel(Screen.CHALLENGES_BANNER) {

    abstract fun viewCreated()
    abstract val iconUrl: String
    abstract val titleText: List<TextPart>
    abstract val contentText: String
    abstract val setUpBanner: Observable<Unit>
    abstract val bannerBackgroundClicked: Observable<Unit>
    abstract val closeButtonClicked: Observable<Unit>
    abstract val learnMoreButtonClicked: Observable<RewardsChallenge>
    /**
     * Each input pairs a BannerState with a Boolean flag.
     */
    abstract val scrollStateChanges: Consumer<Pair<BannerState, Boolean>>
    abstract val clickBannerBackground: Consumer<Unit>
    abstract val clickLearnMoreButton: Consumer<Unit>
    abstract val clickCloseButton: Consumer<Unit>
    abstract val bannerState: Observable<BannerState>
    abstract fun bannerUnderViewClicked()
}
