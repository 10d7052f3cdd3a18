/*
 * An error type for fetching available challenges that has a single, catch-all case.
 */
package common.services.rewards

sealed class RewardsAvailableChallengesError {
    object UnknownError : RewardsAvailableChallengesError()
}
