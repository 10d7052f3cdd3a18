/*
 * Loads rewards data for a logged-in user and publishes it to the UI through flows. fetchRewards
 * sets the shared state to loading, then fetches challenges and rewards on the IO dispatcher. It
 * passes each result to a handler that either emits to its flow or throws, and any throw sets the
 * state to an error. The savings pass is fetched last, in the same coroutine.
 */
package ca.lorsazo.customer.features.rewards.ui

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.features.registration.modules.IUserSession
import ca.lorsazo.customer.features.rewards.data.RewardsProfileState
import ca.lorsazo.customer.features.rewards.modules.IRewardsRepository
import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassViewData
import ca.lorsazo.customer.features.savings.pass.usecase.IGetSavingsPassUseCase
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import common.model.rewards.RewardsChallenges
import common.services.rewards.RewardsChallengesError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import types.Either

class RewardsViewModel(
    private val userAuthProvider: AuthProvider,
    private val userSession: IUserSession,
    private val rewardsRepository: IRewardsRepository,
    private val getSavingsPassUseCase: IGetSavingsPassUseCase,
) : IRewardsViewModel() {

    override val rewardsChallengesStateFlow = MutableStatefulFlow<Unit>()
    override val rewardsLoadedFlow = MutableSharedFlow<RewardsPoints>()
    /**
     * Replays the latest challenges result to collectors that subscribe after it was emitted. The
     * other shared flows have no replay, so their emissions reach only collectors that are already
     * active.
     */
    override val challengesResponseFlow = MutableSharedFlow<Either<RewardsChallengesError, RewardsChallenges>>(1)
    override val savingsPassFlow = MutableSharedFlow<SavingsPassViewData>()

    private suspend fun fetchSavingsPass() {
        getSavingsPassUseCase()?.let { savingsPassFlow.emit(it) }
    }

    override fun isUserLoggedInFlow() = userSession.userLoggedInFlow

    /**
     * Logged in means only that the auth provider currently returns a non-null token.
     */
    override fun isUserLoggedIn() = userAuthProvider.fetchAuthToken() != null

    override fun fetchRewards() {
        // With no token, nothing is emitted at all, not even the loading state.
        if (!isUserLoggedIn()) return

        viewModelScope.launch {
            rewardsChallengesStateFlow.emitLoading()
            try {
                // The two requests run one after the other, and both finish before either result
                // is handled.
                val (challengesResponse, rewardsResponse) = withContext(Dispatchers.IO) {
                    Pair(
                        rewardsRepository.getChallenges(),
                        rewardsRepository.getRewards()
                    )
                }
                // Challenges are handled first, so a challenges network error throws before any
                // rewards points are emitted.
                handleChallengesResponse(challengesResponse)
                handleRewardsResponse(rewardsResponse)
                rewardsChallengesStateFlow.emitCompleted()
            } catch (loyalCustomerError: Exception) {
                rewardsChallengesStateFlow.emitError(loyalCustomerError)
            }
            // The savings pass is fetched whether or not the rewards request succeeded
            fetchSavingsPass()
        }
    }

    suspend fun handleChallengesResponse(challengesResponse: Either<RewardsChallengesError, RewardsChallenges>) {
        when (challengesResponse) {
            is Either.Left -> {
                when (val challengesError = challengesResponse.value) {
                    // A network error throws so that fetchRewards reports an error state, while
                    // NoResults is passed on to the flow like a success.
                    RewardsChallengesError.NetworkError -> {
                        throw Exception("Network error")
                    }
                    RewardsChallengesError.NoResults -> {
                        challengesResponseFlow.emit(challengesResponse)
                    }
                }
            }
            is Either.Right -> {
                challengesResponseFlow.emit(challengesResponse)
            }
        }
    }

    suspend fun handleRewardsResponse(rewardsProfile: RewardsProfileState) {
        when (rewardsProfile) {
            // Error throws to reach the catch in fetchRewards. Loading emits nothing, yet
            // fetchRewards still marks the state completed.
            RewardsProfileState.Error -> {
                throw Exception("Rewards Profile error")
            }
            RewardsProfileState.Loading -> {}
            is RewardsProfileState.Success -> {
                rewardsLoadedFlow.emit(rewardsProfile.profile.points)
            }
        }
    }
}
