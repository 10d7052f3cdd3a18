/*
 * Error cases for fetching challenges: a failed request, or a successful response with no
 * challenges.
 */
package common.services.rewards

sealed class RewardsChallengesError {
    object NetworkError : RewardsChallengesError()
    object NoResults : RewardsChallengesError()
}
