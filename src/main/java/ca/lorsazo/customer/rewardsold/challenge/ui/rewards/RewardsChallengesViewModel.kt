/*
 * Declares the contract between the challenges screen and its view model. Each Consumer is an
 * input the view feeds, such as the challenges result, view creation and tile clicks. Each
 * Observable is an output the view renders, such as tile lists, visibility flags, the
 * not-available text and modal parameters.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.rewards

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.rewardsold.challenge.ui.ChallengeInfoModalParams
import ca.lorsazo.customer.rewardsold.challenge.ui.NewChallengesItemRow
import ca.lorsazo.customer.rewardsold.challenge.ui.adapters.ActiveChallengesItemRow
import arrow.core.Either
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RewardsChallengesViewModel : ViewModel() {
    /**
     * Carries either a ChallengesError or the CategorizedChallenges loaded for the screen.
     */
    abstract val rewardsChallengesResponse: Consumer<Either<ChallengesError, CategorizedChallenges>>

    abstract val viewCreated: Consumer<Unit>

    abstract val activeChallengesItems: Observable<List<ActiveChallengesItemRow>>

    abstract val activeChallengeTilesVisibility: Observable<Boolean>

    abstract val activeChallengeClicked: Consumer<ActiveChallengesItemRow.ActiveChallenge>

    abstract val newChallengesItems: Observable<List<NewChallengesItemRow>>

    abstract val newChallengesTilesVisibility: Observable<Boolean>

    abstract val newChallengesEmptyStateVisibility: Observable<Boolean>

    abstract val newChallengeClicked: Consumer<NewChallengesItemRow.NewChallenge>

    /**
     * Emits the parameters used to open the challenge information modal for a clicked new
     * challenge.
     */
    abstract val showNewChallengeInfoModal: Observable<ChallengeInfoModalParams>

    abstract val challengesNotAvailableDescription: Observable<String>

    abstract val challengesNotAvailableVisibility: Observable<Boolean>
}
