/*
 * Loads challenges and rewards points together for a logged-in user and publishes them through
 * shared flows, while a stateful flow tracks loading, completion or error. fetchRewards runs both
 * repository calls on the IO dispatcher. The two handlers then either emit results or throw, which
 * routes failures into the error state. The savings pass is fetched after that step whether it
 * succeeded or failed.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.domain.usecase.IGetSavingsPassUseCase
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.rewardsold.challenge.data.network.response.models.ChallengesError
import ca.lorsazo.customer.rewardsold.challenge.domain.repository.IChallengesRepository
import ca.lorsazo.customer.rewardsold.challenge.model.CategorizedChallenges
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsProfileState
import ca.lorsazo.customer.rewardsold.rewards.modules.IRewardsRepository
import ca.lorsazo.customer.rewardsold.rewards.provider.IRewardsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class RewardsViewModel(
    private val rewardsProvider: IRewardsProvider,
    private val rewardsRepository: IRewardsRepository,
    private val challengesRepository: IChallengesRepository,
    private val getSavingsPassUseCase: IGetSavingsPassUseCase
) : IRewardsViewModel() {

    /**
     * fetchRewards drives this in order: emitLoading first, then emitCompleted on success or
     * emitError when anything in the try block throws.
     */
    override val rewardsChallengesStateFlow: MutableStatefulFlow<Unit> = MutableStatefulFlow()

    /**
     * Has no replay, so points emitted while nothing is collecting are dropped.
     */
    override val rewardsLoadedFlow = MutableSharedFlow<RewardsPoints>()
    /**
     * replay = 1 keeps the latest challenge result, whether Right or a NoResults Left, for
     * collectors that subscribe later.
     */
    override val challengesResponseFlow: MutableSharedFlow<Either<
            ChallengesError,
            CategorizedChallenges
            >> = MutableSharedFlow(replay = 1)
    /**
     * Like rewardsLoadedFlow, this has no replay.
     */
    override val savingsPassFlow = MutableSharedFlow<SavingsPassViewData>()

    private suspend fun fetchSavingsPass() {
        // A null result emits nothing, so collectors keep whatever they last received.
        val savingsPassViewData = getSavingsPassUseCase()
        savingsPassViewData?.let { savingsPassFlow.emit(it) }
    }

    private suspend fun handleChallengesResponse(
        challengesResponse: Either<ChallengesError, CategorizedChallenges>
    ) {
        // Both Right and a NoResults Left reach collectors, so collectors must handle an empty
        // result themselves. Only NetworkError turns into an exception.
        when (challengesResponse) {
            is Either.Right -> {
                challengesResponseFlow.emit(challengesResponse)
            }
            is Either.Left -> {
                when (challengesResponse.a) {
                    // fetchRewards catches this and calls emitError. Because challenges are
                    // handled first, the rewards result is then never emitted, even if it
                    // succeeded.
                    ChallengesError.NetworkError -> throw(Exception("Network error"))
                    ChallengesError.NoResults -> {
                        challengesResponseFlow.emit(challengesResponse)
                    }
                }
            }
        }
    }

    private suspend fun handleRewardsResponse(rewardsProfile: RewardsProfileState) {
        // A Loading result neither emits nor throws, so fetchRewards still reports completed with
        // no points sent.
        when (rewardsProfile) {
            // If this throws, challenges have already been emitted, so collectors may hold
            // challenge data while the state flow reports an error.
            RewardsProfileState.Error -> throw(Exception("Rewards Profile error"))
            is RewardsProfileState.Loading -> {
                // Nothing to do here
            }
            is RewardsProfileState.Success -> {
                // Only the points value is forwarded.
                rewardsLoadedFlow.emit(rewardsProfile.profile.points)
            }
        }
    }

    override fun fetchRewards() {
        // The check runs before launching, so a logged-out call emits no state at all, not even
        // loading.
        if (!isUserLoggedIn()) {
            return
        }
        viewModelScope.launch {
            rewardsChallengesStateFlow.emitLoading()
            try {
                // The two repository calls run one after another in a single IO block. An
                // exception from either skips both handlers and goes straight to the catch below.
                val (challengesResponse, rewardsProfile) = withContext(Dispatchers.IO) {
                    val challenges: Either<ChallengesError, CategorizedChallenges> =
                        challengesRepository.getAllChallenges()
                    val rewards: RewardsProfileState = rewardsRepository.getRewards()
                    Pair(challenges, rewards)
                }
                handleChallengesResponse(challengesResponse)
                handleRewardsResponse(rewardsProfile)
                rewardsChallengesStateFlow.emitCompleted()
            } catch (exception: Exception) {
                rewardsChallengesStateFlow.emitError(exception)
            }
            // This sits outside the try/catch, so it runs after both success and failure. An
            // exception thrown here is not turned into emitError.
            fetchSavingsPass()
        }
    }

    /**
     * Only presence is checked; the token's content is never inspected.
     */
    override fun isUserLoggedIn(): Boolean = rewardsProvider.authenticationToken != null

    override fun isUserLoggedInFlow(): Flow<Boolean> = rewardsProvider.observeUserLoggedIn()
}
