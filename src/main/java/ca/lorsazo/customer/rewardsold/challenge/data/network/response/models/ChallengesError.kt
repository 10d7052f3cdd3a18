/*
 * Separates a failed request from a successful one that returned no challenges.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network.response.models

sealed class ChallengesError {
    data object NetworkError : ChallengesError()
    data object NoResults : ChallengesError()
}
