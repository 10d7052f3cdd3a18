/*
 * Declares the contract for the rewards challenges screen's view model, bound to
 * Screen.REWARDS_CHALLENGES. Its inputs are Consumers for the challenges response and for taps on
 * active and new challenge rows. Its outputs are Observables for the two row lists, visibility
 * flags for the tiles and the empty and unavailable states, the unavailable text, and the params
 * used to open the info modal.
 */
package ca.lorsazo.customer.features.challenges.ui.rewards

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.challenges.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow
import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesItemRow
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import types.Either

abstract class RewardsChallengesViewModel : ScreenViewModel(Screen.REWARDS_CHALLENGES) {
    abstract val activeChallengeClicked: Consumer<ActiveChallengesItemRow.ActiveChallenge>

    abstract val activeChallengeTilesVisibility: Observable<Boolean>

    abstract val activeChallengesItems: Observable<List<ActiveChallengesItemRow>>

    abstract val challengesNotAvailableDescription: Observable<String>

    abstract val challengesNotAvailableVisibility: Observable<Boolean>

    abstract val newChallengeClicked: Consumer<NewChallengesItemRow.NewChallenge>

    abstract val newChallengesEmptyStateVisibility: Observable<Boolean>

    abstract val newChallengesItems: Observable<List<NewChallengesItemRow>>

    abstract val newChallengesTilesVisibility: Observable<Boolean>

    /**
     * Takes either a RewardsChallengesError or the loaded RewardsChallenges as a single value.
     */
    abstract val rewardsChallengesResponse: Consumer<Either<RewardsChallengesError, RewardsChallenges>>

    abstract val showNewChallengeInfoModal: Observable<ChallengeInfoModalParams>
}
