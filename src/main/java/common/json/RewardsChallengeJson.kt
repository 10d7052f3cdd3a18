package common.json

import common.model.rewards.ChallengeReadStatus
import common.model.rewards.RewardsChallenge
import kotlinx.serialization.Serializable
import types.Either
import types.getOrElse

@Serializable
data class RewardsChallengeJson(
    val challengeName: String,
    val challengeEndDate: Long,
    val customerOrderCount: Int,
    val challengeOrderCount: Int,
    val customerLiveOrderCount: Int,
    val description: String,
    val termsAndConditions: String,
    val rewardsDelta: Int,
    val iconUrl: String? = null,
    val readStatus: String? = null
) {

    internal fun toModel(): RewardsChallenge {
        // A missing or unrecognised read status falls back to UNREAD
        val either = if (readStatus != null) {
            Either.Right(readStatus)
        } else {
            Either.Left(NullPointerException())
        }
        val status = when (either) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> try {
                Either.Right(ChallengeReadStatus.valueOf(either.value))
            } catch (e: Throwable) {
                Either.Left(e)
            }
        }
        return RewardsChallenge(
            challengeName,
            challengeEndDate,
            customerOrderCount,
            challengeOrderCount,
            customerLiveOrderCount,
            description,
            termsAndConditions,
            rewardsDelta,
            iconUrl,
            status.getOrElse(ChallengeReadStatus.UNREAD)
        )
    }
}
