/*
 * Defines an abstract ViewModel contract with separate Flows for points, challenge results,
 * savings pass data and overall load state. It also offers a synchronous login check, a login Flow
 * and a fetch trigger. Results arrive only through the Flows, never as return values.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui

import androidx.lifecycle.ViewModel
import arrow.core.Either
import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import kotlinx.coroutines.flow.Flow

abstract class IRewardsViewModel : ViewModel() {
    abstract val rewardsLoadedFlow: Flow<RewardsPoints>
    abstract val challengesResponseFlow: Flow<Either<ChallengesError, CategorizedChallenges>>
    abstract val savingsPassFlow: Flow<SavingsPassViewData>

    /**
     * RewardsViewModel signals loading, completed and error.
     */
    abstract val rewardsChallengesStateFlow: Flow<State<Unit>>
    /**
     * This is a one-off snapshot, unlike isUserLoggedInFlow, which is a Flow to collect.
     */
    abstract fun isUserLoggedIn(): Boolean
    abstract fun isUserLoggedInFlow(): Flow<Boolean>
    /**
     * Returns nothing. RewardsViewModel does nothing when isUserLoggedIn is false, and otherwise
     * reports progress on rewardsChallengesStateFlow.
     */
    abstract fun fetchRewards()
}
