/*
 * Declares the abstract model for the REWARDS_HISTORY screen. Pull-to-refresh and rewards-info
 * clicks go in as Consumers. Points progress, tier text, history stubs, navigation and visibility
 * flags come out as Observables for the view to bind.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.history

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.rewardsold.rewards.ui.history.RewardsHistoryStub
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsHistoryViewModel : ScreenViewModel(Screen.REWARDS_HISTORY) {
    abstract val navigateTo: Observable<RewardsHistoryViewNavigation>
    abstract val pullToRefreshed: Consumer<Unit>
    abstract val viewRewardsInfoClicked: Consumer<Unit>
    abstract val pointsProgressState: Observable<ProfileRewardsPointsProgressState>
    abstract val tierDescriptionText: Observable<String>
    abstract val rewardsStubs: Observable<List<RewardsHistoryStub>>
    /**
     * Loading, empty and error visibility are three separate Boolean streams, so a subclass sets
     * each one on its own.
     */
    abstract val loadingVisibility: Observable<Boolean>
    abstract val emptyVisibility: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
}
