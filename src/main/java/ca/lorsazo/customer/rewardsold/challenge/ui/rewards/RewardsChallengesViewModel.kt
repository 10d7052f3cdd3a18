package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.rewardsold.challenge.ui.NewChallengesItemRow
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ActiveChallengesItemRow
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Contract for the challenges screen. The Consumer getters take input events from the view, and
 * the Observable getters emit state for the view to render.
 */
abstract class RewardsChallengesViewModel : ViewModel() {
    abstract fun getRewardsChallengesResponse(): Consumer<*>

    abstract fun getViewCreated(): Consumer<*>

    abstract fun getActiveChallengesItems(): Observable<List<ActiveChallengesItemRow>>

    abstract fun getActiveChallengeTilesVisibility(): Observable<Boolean>

    abstract fun getActiveChallengeClicked(): Consumer<*>

    abstract fun getNewChallengesItems(): Observable<List<NewChallengesItemRow>>

    abstract fun getNewChallengesTilesVisibility(): Observable<Boolean>

    abstract fun getNewChallengesEmptyStateVisibility(): Observable<Boolean>

    abstract fun getNewChallengeClicked(): Consumer<*>

    abstract fun getShowNewChallengeInfoModal(): Observable<ChallengeInfoModalParams>

    abstract fun getChallengesNotAvailableDescription(): Observable<String>

    abstract fun getChallengesNotAvailableVisibility(): Observable<Boolean>
}
